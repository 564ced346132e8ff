// Stand-in for Realm's RealmResults (Realm's native library is Android-only). A read-only list
// that keeps its query: after each committed transaction touching its class, the Realm stand-in
// re-runs the query on the main thread and then calls the change listeners.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    final RealmQuery<E> query;
    private List<E> rows;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.rows = query.evaluate();
        if (realm != null) {
            realm.register(this);
        }
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first(E defaultValue) {
        return rows.isEmpty() ? defaultValue : rows.get(0);
    }

    /** Removes exactly the current elements from the store. */
    public void deleteAllFromRealm() {
        Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        doomed.addAll(rows);
        Realm.touch(query.clazz);
        synchronized (realm.store) {
            List<Object> stored = realm.objects(query.clazz);
            for (int i = stored.size() - 1; i >= 0; i--) {
                if (doomed.contains(stored.get(i))) {
                    realm.store.managed.remove(stored.remove(i));
                }
            }
        }
        rows = new ArrayList<>();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is added here, whereas Realm throws IllegalArgumentException for it.
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    /** Re-runs the query and notifies the listeners; called on the main thread. */
    void reload() {
        rows = query.evaluate();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
