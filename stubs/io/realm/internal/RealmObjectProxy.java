// Stand-in for Realm's generated-proxy interface. The in-memory stand-in creates no proxies, so
// nothing implements it and the models' instanceof checks stay false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
