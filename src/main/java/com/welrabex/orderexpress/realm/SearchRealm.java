/*
 * Builds the Realm configuration for product search: an in-memory Realm named productsearch.realm
 * at schema version 1. Its data never reaches disk and is lost once every instance of it is
 * closed.
 */
package com.welrabex.orderexpress.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SearchRealm {

    protected SearchRealm() {

    }

    private Lock lock = new ReentrantLock();

    public interface Executor<T> {
        T execute(Realm realm);
    }

    /**
     * A new configuration object is built on each call.
     */
    public static RealmConfiguration getRealmConfiguration() {
        return new RealmConfiguration.Builder()
                .name("productsearch.realm")
                .inMemory()
                .schemaVersion(1)
                .build();
    }
}
