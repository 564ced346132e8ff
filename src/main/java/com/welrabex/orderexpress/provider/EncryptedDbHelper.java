/*
 * Opens and maintains an SQLCipher-encrypted SQLite database holding accounts, users, online
 * inventories with their locations and items, and audit lists with their items, plus an auditgroup
 * summary view. A fresh database gets its whole schema from onCreate. An existing one is brought
 * forward by onUpgrade, which runs a chain of version-gated steps in ascending order and hands two
 * of them to separate updater classes. Foreign key enforcement is switched on per connection in
 * onCreate, onUpgrade and onOpen. The no-argument getReadableDatabase and getWritableDatabase
 * supply the encryption key from EncryptedDBKeyWrapper, so callers need not pass one.
 */
package com.welrabex.orderexpress.provider;

import android.content.Context;
import android.util.Log;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.upgrade.Encrypted2to3Updater;
import com.welrabex.orderexpress.provider.upgrade.OnlineInventoryTwoToThreeUpdater;
import com.welrabex.orderexpress.wrapper.EncryptedDBKeyWrapper;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class EncryptedDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "account.db";
    /**
     * The base helper compares this with the version stored in the file, and raising it is what
     * makes onUpgrade run. A new number needs a matching oldVersion < N block in onUpgrade, and
     * onCreate must already build the full schema for it.
     */
    private static final int DATABASE_VERSION = 10;

    /**
     * Foreign key enforcement in SQLite is a per-connection setting that starts off, so without
     * this statement the ON DELETE CASCADE clauses in the schema would not fire.
     */
    private static final String PRAGMA_FOREIGN_KEYS_ENABLED = "PRAGMA foreign_keys = ON";

    /**
     * Kept for the updaters that onUpgrade constructs, which take a Context.
     */
    private Context thisContext = null;

    /**
     * onUpgrade uses this to store a flag when the online inventory tables already exist before
     * the version 2 step.
     */
    SharedPreferencesManager preferencesManager;


    public EncryptedDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // SQLCipher's native libraries must be loaded before any database is opened through this
        // helper, so this runs in the constructor, ahead of the first getReadableDatabase or
        // getWritableDatabase call.
        SQLiteDatabase.loadLibs(context);
        this.thisContext = context;
        preferencesManager = SharedPreferencesManager.sharedInstance(context);

    }

    /**
     * Builds the version 10 schema directly, so none of the onUpgrade steps run for a new database
     * file. Any exception is only logged and not rethrown, unlike in onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(PRAGMA_FOREIGN_KEYS_ENABLED);

            db.execSQL("CREATE TABLE account (_id INTEGER PRIMARY KEY AUTOINCREMENT, accountNo TEXT UNIQUE, alias TEXT, name TEXT, cimAuditEndDate TIMESTAMP, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp );");

            db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY AUTOINCREMENT, loginId TEXT UNIQUE, firstName TEXT, lastName TEXT, pin TEXT, defaultAccount INTEGER, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, FOREIGN KEY(defaultAccount) REFERENCES account(_id) ON DELETE CASCADE );");

            db.execSQL("CREATE TABLE userAccountRlt (_id INTEGER PRIMARY KEY AUTOINCREMENT, userRowId INTEGER NOT NULL, accountRowId INTEGER NOT NULL, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, timeLastUsed TIMESTAMP, FOREIGN KEY(userRowId) REFERENCES user(_id) ON DELETE CASCADE, FOREIGN KEY(accountRowId) REFERENCES account(_id) ON DELETE CASCADE );");

            db.execSQL("CREATE TABLE onlineInventory (_id INTEGER PRIMARY KEY AUTOINCREMENT, onlineId INTEGER UNIQUE, accountId TEXT, inventoryName TEXT, inventoryStatus TEXT, costType TEXT, countType TEXT, createDate TIMESTAMP, uploadDate TIMESTAMP );");

            db.execSQL("CREATE TABLE onlineInventoryLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, locationName TEXT, onlineId INTEGER UNIQUE, inventoryId INTEGER, costType TEXT, countType TEXT, exceptions TEXT, createDate TIMESTAMP, comments TEXT, uploadDate TIMESTAMP, status TEXT, statusMessage TEXT, FOREIGN KEY(inventoryId) REFERENCES onlineInventory(_id) ON DELETE CASCADE );");

            db.execSQL("CREATE TABLE onlineInventoryItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, locationId INTEGER, onlineId INTEGER UNIQUE, cin INTEGER, quantityType TEXT, quantity REAL, timeAdded TIMESTAMP, sequence INTEGER, productType TEXT, defaultAccount TIMESTAMP, FOREIGN KEY(locationId) REFERENCES onlineInventoryLocation(_id) ON DELETE CASCADE );");

            db.execSQL("CREATE TABLE auditList (_id INTEGER PRIMARY KEY AUTOINCREMENT, accountId TEXT, showShippedQtyFlag INTEGER, displayItemOnHandFlag INTEGER, createDate TIMESTAMP NOT NULL DEFAULT current_timestamp, FOREIGN KEY(accountId) REFERENCES account(_id) ON DELETE CASCADE );");


            db.execSQL("CREATE TABLE auditItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, auditListId INTEGER, ndc TEXT, cin TEXT, itemCount TEXT, countedDate TEXT, brandDescription TEXT, genericDescription TEXT, strength TEXT, form TEXT, size TEXT, packageQuantity TEXT, groupKey INTEGER, vendorName TEXT, lastDispensed TEXT, lastReceived TEXT, stockNumber TEXT, inventoryLocation TEXT, onHandQty TEXT, areaName TEXT, areaId TEXT, itemType INTEGER, shippedQuantity TEXT, supplierDescription TEXT, currentReplacementCost REAL, expectedInventoryValue REAL, countQty TEXT, currentReplacementCostStr TEXT, expectedInventoryValueStr TEXT, errorLine TEXT, errorMessage TEXT, auditLoadDetailKey INTEGER, inAuditFile INTEGER, hasBeenCounted INTEGER NOT NULL DEFAULT 0, incomplete INTEGER NOT NULL DEFAULT 0, sortedGroup INTEGER, uploadDate TIMESTAMP, createDate TIMESTAMP NOT NULL DEFAULT current_timestamp, FOREIGN KEY(auditListId) REFERENCES auditList(_id) ON DELETE CASCADE );");
            // The view yields one row per (groupKey, auditListId) pair of auditItem.
            // groupItemCount counts rows with a non-null cin, itemCountAggregate sums
            // hasBeenCounted, and _id is the lowest row id in the group. For example, a group of
            // three items with two counted gives groupItemCount 3 and itemCountAggregate 2.
            // uploadDate and createDate come from one of the group's rows, and rows are ordered by
            // groupKey.
            db.execSQL("CREATE VIEW IF NOT EXISTS auditgroup AS SELECT auditgroup_temp.groupKey AS groupKey, auditgroup_temp.auditListId AS auditListId, auditgroup_temp.uploadDate AS uploadDate, auditgroup_temp.createDate AS createDate, auditgroup_temp.groupItemCount AS groupItemCount, auditgroup_temp.itemCountAggregate AS itemCountAggregate, auditgroup_temp._id AS _id FROM (SELECT DISTINCT groupKey, auditListId, uploadDate, createDate,           COUNT(cin) AS groupItemCount,           SUM(hasBeenCounted) AS itemCountAggregate,           MIN(_id) AS _id       FROM auditItem       GROUP BY groupKey, auditListId)       AS auditgroup_temp ORDER BY auditgroup_temp.groupKey ASC;");
        } catch (Exception e) {
            // The failure is reported and swallowed, so the open carries on with whatever was
            // created before the failing statement.
            FlurryWrapper.logEventOneParameter("SQLITE", "Failure", "Encrypted.db onCreate " + e.getMessage());
        }
    }


    /**
     * Each block below is gated only by oldVersion and the blocks run top to bottom, so a database
     * passes through every later step in order. For example, oldVersion 7 runs the blocks for
     * versions 8, 9 and 10, while oldVersion 1 runs all nine. Later steps rely on earlier ones:
     * the view built in the version 8 step reads hasBeenCounted, which the version 7 step adds to
     * the auditItem table that the version 4 step creates.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Log.w(EncryptedDbHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion
                + ", which will destroy all old data");

        FlurryWrapper.logEvent("EncryptedDbHelper " + "Upgrading database from version " + oldVersion + " to " + newVersion
                + ", which will destroy all old data");

        // The steps run only when the stored version is lower than the new one; otherwise the
        // method only logs.
        if (oldVersion < newVersion) {

            try {
                db.execSQL(PRAGMA_FOREIGN_KEYS_ENABLED);


                // The version 2 step adds the three online inventory tables, unless an
                // onlineInventory table is already there.
                if (oldVersion < 2) {

                    if (!doesTableExist(db, "onlineInventory")) {

                        db.execSQL("CREATE TABLE onlineInventory (_id INTEGER PRIMARY KEY AUTOINCREMENT, onlineId INTEGER UNIQUE, accountId TEXT, inventoryName TEXT UNIQUE, inventoryStatus TEXT, costType TEXT, countType TEXT, createDate TIMESTAMP, uploadDate TIMESTAMP );");

                        db.execSQL("CREATE TABLE onlineInventoryLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, locationName TEXT UNIQUE, onlineId INTEGER UNIQUE, inventoryId INTEGER, costType TEXT, countType TEXT, exceptions TEXT, createDate TIMESTAMP, comments TEXT, uploadDate TIMESTAMP, status TEXT, statusMessage TEXT, FOREIGN KEY(inventoryId) REFERENCES onlineInventory(_id) ON DELETE CASCADE );");

                        db.execSQL("CREATE TABLE onlineInventoryItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, locationId INTEGER, onlineId INTEGER UNIQUE, cin INTEGER, quantityType TEXT, quantity INTEGER, timeAdded TIMESTAMP, sequence INTEGER, productType TEXT, defaultAccount TIMESTAMP, FOREIGN KEY(locationId) REFERENCES onlineInventoryLocation(_id) ON DELETE CASCADE );");

                    } else {

                        Log.w("onUpgrade", "inventory tables exist, setting flag for potential invalid state");

                        FlurryWrapper.logEvent("EncryptedDbHelper " + " onUpgrade 1 to 2 with potential invalid online ids");

                        // When the tables already exist, nothing is created; instead this
                        // preference flag is set to true.
                        preferencesManager.setInventoryFixInventoryOnlineIdsInvalidState(true);
                    }
                }

                if (oldVersion < 3) {

                    // The version 3 step is delegated; it runs after the version 2 step has
                    // ensured the inventory tables exist.
                    Encrypted2to3Updater updater = new Encrypted2to3Updater(db, thisContext);

                    updater.performUpdate(this);
                }


                if (oldVersion < 4) {

                    // Unlike the auditItem table built by onCreate, this one has no
                    // hasBeenCounted, incomplete or sortedGroup columns; the version 7, 9 and 10
                    // steps add them.
                    db.execSQL("CREATE TABLE auditList (_id INTEGER PRIMARY KEY AUTOINCREMENT, accountId TEXT, showShippedQtyFlag INTEGER, displayItemOnHandFlag INTEGER, createDate TIMESTAMP NOT NULL DEFAULT current_timestamp, FOREIGN KEY(accountId) REFERENCES account(_id) ON DELETE CASCADE );");

                    db.execSQL("CREATE TABLE auditItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, auditListId INTEGER, ndc TEXT, cin TEXT, itemCount TEXT, countedDate TEXT, brandDescription TEXT, genericDescription TEXT, strength TEXT, form TEXT, size TEXT, packageQuantity TEXT, groupKey INTEGER, vendorName TEXT, lastDispensed TEXT, lastReceived TEXT, stockNumber TEXT, inventoryLocation TEXT, onHandQty TEXT, areaName TEXT, areaId TEXT, itemType INTEGER, shippedQuantity TEXT, supplierDescription TEXT, currentReplacementCost REAL, expectedInventoryValue REAL, countQty TEXT, currentReplacementCostStr TEXT, expectedInventoryValueStr TEXT, errorLine TEXT, errorMessage TEXT, auditLoadDetailKey INTEGER, inAuditFile INTEGER, uploadDate TIMESTAMP, createDate TIMESTAMP NOT NULL DEFAULT current_timestamp, FOREIGN KEY(auditListId) REFERENCES auditList(_id) ON DELETE CASCADE );");
                }
                if (oldVersion < 5) {

                    // The check comes first because SQLite rejects ADD COLUMN for a column that
                    // already exists, and that error would abort the whole upgrade through the
                    // catch below.
                    if (!DatabaseUtil.doesColumnExistEncrypted(db, "account", "cimAuditEndDate")) {

                        db.execSQL("ALTER TABLE account ADD COLUMN cimAuditEndDate TIMESTAMP;");
                    }
                }


                if (oldVersion < 6) {
                    // The version 6 step is delegated to a static updater that takes the context
                    // and this connection.
                    OnlineInventoryTwoToThreeUpdater.performUpdate(thisContext, db);

                }

                if (oldVersion < 7) {
                    if (!DatabaseUtil.doesColumnExistEncrypted(db, "auditItem", "hasBeenCounted")) {
                        // SQLite only lets ALTER TABLE add a NOT NULL column that has a non-null
                        // default, so existing rows get 0 here.
                        db.execSQL("ALTER TABLE auditItem ADD COLUMN hasBeenCounted INTEGER NOT NULL DEFAULT 0;");
                    }
                }

                if (oldVersion < 8) {
                    // Dropping first makes the create below replace any existing auditgroup view,
                    // since CREATE VIEW IF NOT EXISTS would otherwise leave an older definition in
                    // place.
                    db.execSQL("DROP VIEW IF EXISTS auditgroup");
                    db.execSQL("CREATE VIEW IF NOT EXISTS auditgroup AS SELECT auditgroup_temp.groupKey AS groupKey, auditgroup_temp.auditListId AS auditListId, auditgroup_temp.uploadDate AS uploadDate, auditgroup_temp.createDate AS createDate, auditgroup_temp.groupItemCount AS groupItemCount, auditgroup_temp.itemCountAggregate AS itemCountAggregate, auditgroup_temp._id AS _id FROM (SELECT DISTINCT groupKey, auditListId, uploadDate, createDate,           COUNT(cin) AS groupItemCount,           SUM(hasBeenCounted) AS itemCountAggregate,           MIN(_id) AS _id       FROM auditItem       GROUP BY groupKey, auditListId)       AS auditgroup_temp ORDER BY auditgroup_temp.groupKey ASC;");
                }

                if (oldVersion < 9) {
                    if (!DatabaseUtil.doesColumnExistEncrypted(db, "auditItem", "incomplete")) {
                        // Added as NOT NULL with DEFAULT 0 for the same reason as hasBeenCounted.
                        db.execSQL("ALTER TABLE auditItem ADD COLUMN incomplete INTEGER NOT NULL DEFAULT 0;");
                    }
                }

                if (oldVersion < 10) {
                    if (!DatabaseUtil.doesColumnExistEncrypted(db, "auditItem", "sortedGroup")) {
                        db.execSQL("ALTER TABLE auditItem ADD COLUMN sortedGroup INTEGER;");

                    }

                    // The view is rebuilt again after sortedGroup is added, with the same
                    // definition as the version 8 step and onCreate.
                    db.execSQL("DROP VIEW IF EXISTS auditgroup");
                    db.execSQL("CREATE VIEW IF NOT EXISTS auditgroup AS SELECT auditgroup_temp.groupKey AS groupKey, auditgroup_temp.auditListId AS auditListId, auditgroup_temp.uploadDate AS uploadDate, auditgroup_temp.createDate AS createDate, auditgroup_temp.groupItemCount AS groupItemCount, auditgroup_temp.itemCountAggregate AS itemCountAggregate, auditgroup_temp._id AS _id FROM (SELECT DISTINCT groupKey, auditListId, uploadDate, createDate,           COUNT(cin) AS groupItemCount,           SUM(hasBeenCounted) AS itemCountAggregate,           MIN(_id) AS _id       FROM auditItem       GROUP BY groupKey, auditListId)       AS auditgroup_temp ORDER BY auditgroup_temp.groupKey ASC;");
                }

            } catch (Exception e) {

                FlurryWrapper.logEventOneParameter("SQLITE", "Failure", "Encrypted.db onUpgrade " + e.getMessage());

                Log.e("EncryptedDbHelper", e.getMessage(), e);

                // Unlike in onCreate, a failure here is rethrown, so the caller's
                // getReadableDatabase or getWritableDatabase call fails instead of returning a
                // database.
                throw new RuntimeException(e);

            }

        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        try {
            super.onOpen(db);
            if (!db.isReadOnly()) {
                // Enable foreign key constraints
                db.execSQL(PRAGMA_FOREIGN_KEYS_ENABLED);
            }
        } catch (Exception e) {
            FlurryWrapper.logEventOneParameter("SQLITE", "Failure", "Encrypted.db onOpen " + e.getMessage());
        }
    }

    public SQLiteDatabase getReadableDatabase() {

        // Passes the key from EncryptedDBKeyWrapper to the keyed overload so callers need not
        // supply one; getWritableDatabase below does the same.
        return getReadableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey());
    }

    public SQLiteDatabase getWritableDatabase() {

        return getWritableDatabase(EncryptedDBKeyWrapper.getEncryptedDatabaseKey());
    }

    /**
     * Probes for a table by querying it. Any SQLiteException counts as absent, as do a null name,
     * a null database or a closed one. So a false result can come from other query errors as well
     * as from a missing table.
     */
    private static boolean doesTableExist(SQLiteDatabase db, String tableName) {

        if ((tableName == null) || (db == null) || (!db.isOpen())) {

            return false;
        }

        try {

            db.query(tableName, null, null, null, null, null, null);

        } catch (SQLiteException e) {

            return false;
        }

        return true;

    }

}
