// Stand-in for Realm's RealmList (Realm's native library is Android-only). A plain ArrayList that
// Gson and Parcel can build, with where() over its elements. A list with change listeners is
// notified, on the main thread, after every committed transaction of any Realm.
package io.realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmList<E> extends ArrayList<E> {
    private static final List<WeakReference<RealmList<?>>> WATCHED = new ArrayList<>();
    private final List<RealmChangeListener<RealmList<E>>> listeners = new CopyOnWriteArrayList<>();
    private boolean watched;

    public RealmList() {
    }

    /**
     * Works on any list here; Realm supports where() only on a managed list and throws otherwise.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, null, this);
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        synchronized (WATCHED) {
            if (!watched) {
                WATCHED.add(new WeakReference<RealmList<?>>(this));
                watched = true;
            }
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        listeners.remove(listener);
    }

    /** Called by Realm on the main thread after a commit. */
    static void notifyWatched() {
        List<RealmList<?>> lists = new ArrayList<>();
        synchronized (WATCHED) {
            for (Iterator<WeakReference<RealmList<?>>> it = WATCHED.iterator(); it.hasNext(); ) {
                RealmList<?> list = it.next().get();
                if (list == null || list.listeners.isEmpty()) {
                    if (list != null) {
                        list.watched = false;
                    }
                    it.remove();
                } else {
                    lists.add(list);
                }
            }
        }
        for (RealmList<?> list : lists) {
            list.notifyListeners();
        }
    }

    private void notifyListeners() {
        for (RealmChangeListener<RealmList<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
