package com.welrabex.orderexpress.realm;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Class to get the Realm Configuration. When Realm Configuration class needs to be changed, this is where its being done
 */

public class DefaultRealm {
    private Lock lock = new ReentrantLock();
    protected DefaultRealm() {}

    public interface Executor<T> {
        T execute(Realm realm);
    }

    /**
     * Returns null instead of throwing if building the configuration fails, so callers must check
     * for null.
     */
    public static RealmConfiguration getRealmConfiguration() {
        Log.d("DefaultRealmXXXXXXXX", "Inside getRealmConfig method of DefaultRealm");
        RealmConfiguration buildDeafultRealmConfig = null;
        try {
            Log.d("DefaultRealmXXXXXXXX", "Inside try block of getRealmConfig method of DefaultRealm");
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                    .name("productdetails.realm")
                    .schemaVersion(1)
                    ;   // Set the schema version
            Log.d("DefaultRealmXXXXXXXX", "Before deleting Realm for its migrtion");
            // A schema change without a migration wipes the local file, losing every stored
            // record, instead of failing to open.
            builder.deleteRealmIfMigrationNeeded(); // delete the realmdb if migration is needed
            Log.d("DefaultRealmXXXXXXXX", "After deleting Realm for its migrtion");
            buildDeafultRealmConfig = builder.build();   // Retrieve the instance of config
            Log.d("DefaultRealmXXXXXXXX", "Retrieve the instance of config in try block");
        }
        catch (Exception ex) {
            Log.d("DefaultRealmXXXXXXXX", "Getting exception in Realm config generation");
            ex.printStackTrace();
        }
        return buildDeafultRealmConfig;
    }

    /**
     * Builds the same configuration as getRealmConfiguration but lets any build exception reach
     * the caller.
     */
    public static RealmConfiguration getRealmRebuiltConfiguration() {
         return new RealmConfiguration.Builder()
                .name("productdetails.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded() // delete the realmdb if needed
                .build();
    }

}
