// Stand-in for Realm's RealmQuery (Realm's native library is Android-only). Filters are kept and
// applied in order over the stored instances (or over one RealmList) each time the query runs.
// A field path may go through links ("products.account"), including @LinkingObjects backlinks;
// a condition on a path holds when any object reached by the path matches.
package io.realm;

import io.realm.annotations.LinkingObjects;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E> {
    private interface Condition {
        boolean matches(Object value);
    }

    private final Realm realm;
    final Class<E> clazz;
    private final List<E> list;
    private final List<String> paths = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    /** Queries the stored objects of clazz, or the elements of list when list is not null. */
    RealmQuery(Realm realm, Class<E> clazz, List<E> list) {
        this.realm = realm;
        this.clazz = clazz;
        this.list = list;
    }

    /**
     * A field of another type simply fails to match here; Realm throws IllegalArgumentException on
     * the type mismatch.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return filter(fieldName, v -> {
            for (String value : values) {
                if (same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Conditions are always combined with AND, so this only allows Realm's chaining style. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    /** Evaluates immediately; the results are already loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    /** The largest value of a numeric field among the matches, or null when nothing matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (E row : evaluate()) {
            Number value = (Number) Realm.read(Realm.field(row.getClass(), fieldName), row);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    /** The matching objects, in insertion order. Inside a transaction their class counts as touched. */
    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        synchronized (realm != null ? realm.store : list) {
            @SuppressWarnings("unchecked")
            List<E> candidates = list != null ? list : (List<E>) realm.objects(clazz);
            for (E row : candidates) {
                if (matches(row)) {
                    rows.add(row);
                }
            }
        }
        for (E row : rows) {
            Realm.touch(row.getClass());
        }
        return rows;
    }

    private RealmQuery<E> filter(String path, Condition condition) {
        paths.add(path);
        conditions.add(condition);
        return this;
    }

    private boolean matches(Object row) {
        for (int i = 0; i < conditions.size(); i++) {
            boolean any = false;
            for (Object value : values(row, paths.get(i))) {
                any |= conditions.get(i).matches(value);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** The values reached from object by a dotted path, following lists and backlinks. */
    private List<Object> values(Object object, String path) {
        int dot = path.indexOf('.');
        Field field = Realm.field(object.getClass(), dot < 0 ? path : path.substring(0, dot));
        Object value = field.isAnnotationPresent(LinkingObjects.class)
                ? realm.backlinks(object, field) : Realm.read(field, object);
        if (dot < 0) {
            return Collections.singletonList(value);
        }
        List<Object> values = new ArrayList<>();
        for (Object linked : value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value)) {
            if (linked != null) {
                values.addAll(values(linked, path.substring(dot + 1)));
            }
        }
        return values;
    }

    /** Equality that compares numbers by value, so an Integer matches a long field. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue()
                    && ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
