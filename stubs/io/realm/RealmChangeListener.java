// Stand-in for Realm's listener interface; Realm itself is Android-only native code.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
