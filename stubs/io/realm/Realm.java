// Stand-in for Realm (io.realm), whose native library is Android-only, so the served package
// cannot run in a JVM build. It is an in-memory store: one per configuration name, shared by every
// instance in the process. It keeps the model instances themselves and reads their fields by
// reflection. Only the members the app calls are here.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    /** Classes written or read by the transaction running on this thread, or null outside one. */
    private static final ThreadLocal<Set<Class<?>>> TOUCHED = new ThreadLocal<>();
    static Context applicationContext;

    /** The shared data of one configuration name. Every access synchronizes on it. */
    static final class Store {
        final Map<Class<?>, List<Object>> objects = new HashMap<>();
        final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    }

    final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Real Realm loads its native library here; the stand-in only records the context. */
    public static void init(Context context) {
        applicationContext = context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.name);
            if (store == null) {
                store = new Store();
                STORES.put(configuration.name, store);
            }
            return new Realm(store);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        // Only sets a flag that nothing in this stub reads; real Realm throws
        // IllegalStateException when a closed instance is used.
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    /** Runs the transaction inline, then refreshes the live results of every class it touched. */
    public void executeTransaction(Transaction transaction) {
        Set<Class<?>> touched = new HashSet<>();
        TOUCHED.set(touched);
        // A transaction that throws keeps its changes here, unlike Realm, which cancels it before
        // rethrowing.
        try {
            synchronized (store) {
                transaction.execute(this);
            }
        } finally {
            TOUCHED.remove();
        }
        final List<RealmResults<?>> stale = new ArrayList<>();
        synchronized (store) {
            for (Iterator<WeakReference<RealmResults<?>>> it = store.liveResults.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null) {
                    it.remove();
                } else if (touched.contains(results.query.clazz)) {
                    stale.add(results);
                }
            }
        }
        onMainThread(() -> {
            for (RealmResults<?> results : stale) {
                results.reload();
            }
            RealmList.notifyWatched();
        });
    }

    /** Runs synchronously; an exception has no callback to go to, so it is only logged. */
    public void executeTransactionAsync(Transaction transaction) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            Log.e("Realm", "Async transaction failed", e);
        }
    }

    /**
     * Everything runs synchronously on the calling thread here; Realm runs the transaction on a
     * background thread and posts the callbacks to the caller's looper.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            onError.onError(e);
            return;
        }
        onSuccess.onSuccess();
    }

    /**
     * A duplicate primary key adds a second row in this stub, where Realm throws; nor is a write
     * transaction required, unlike Realm.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return insert(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return insert(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(insert(object, true));
        }
        return stored;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            // No primary key check here; Realm rejects createObject(Class) for a class that has a
            // primary key.
            return insert(clazz.getDeclaredConstructor().newInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot instantiate " + clazz, e);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        touch(clazz);
        synchronized (store) {
            List<Object> rows = objects(clazz);
            for (Object row : rows) {
                store.managed.remove(row);
            }
            rows.clear();
        }
    }

    /**
     * Stores the instance itself. An instance already stored is returned as is. With update, an
     * object whose @PrimaryKey matches a stored one is copied onto that one, which is returned.
     */
    private <E> E insert(E object, boolean update) {
        touch(object.getClass());
        synchronized (store) {
            if (store.managed.contains(object)) {
                return object;
            }
            List<Object> rows = objects(object.getClass());
            List<Field> fields = fields(object.getClass());
            for (Field field : fields) {
                if (field.getType() == RealmList.class && read(field, object) == null) {
                    write(field, object, new RealmList<>());
                }
            }
            Field key = null;
            for (Field field : fields) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field;
                }
            }
            if (update && key != null) {
                for (Object row : rows) {
                    if (RealmQuery.same(read(key, row), read(key, object))) {
                        for (Field field : fields) {
                            if (!field.isAnnotationPresent(LinkingObjects.class)) {
                                write(field, row, read(field, object));
                            }
                        }
                        @SuppressWarnings("unchecked") E existing = (E) row;
                        return existing;
                    }
                }
            }
            rows.add(object);
            store.managed.add(object);
            return object;
        }
    }

    /** The stored instances of a class; callers hold the store lock. */
    List<Object> objects(Class<?> clazz) {
        List<Object> rows = store.objects.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            store.objects.put(clazz, rows);
        }
        return rows;
    }

    /** Stored objects whose @LinkingObjects source field holds target; callers hold the lock. */
    List<Object> backlinks(Object target, Field backlink) {
        Class<?> source = (Class<?>) ((ParameterizedType) backlink.getGenericType()).getActualTypeArguments()[0];
        String forward = backlink.getAnnotation(LinkingObjects.class).value();
        List<Object> linking = new ArrayList<>();
        for (Object row : objects(source)) {
            Object link = read(field(source, forward), row);
            if (link == target || link instanceof Collection && containsSame((Collection<?>) link, target)) {
                linking.add(row);
            }
        }
        return linking;
    }

    void register(RealmResults<?> results) {
        synchronized (store) {
            store.liveResults.add(new WeakReference<RealmResults<?>>(results));
        }
    }

    static void touch(Class<?> clazz) {
        Set<Class<?>> touched = TOUCHED.get();
        if (touched != null) {
            touched.add(clazz);
        }
    }

    /** Runs now when on the main looper (or when there is none), else posts to it. */
    static void onMainThread(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    private static boolean containsSame(Collection<?> collection, Object target) {
        for (Object element : collection) {
            if (element == target) {
                return true;
            }
        }
        return false;
    }

    /** The instance fields of a class and its superclasses, made accessible and cached. */
    private static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + clazz.getName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
