// Stand-in for Realm's marker interface; Realm itself is Android-only native code.
package io.realm;

public interface RealmModel {
}
