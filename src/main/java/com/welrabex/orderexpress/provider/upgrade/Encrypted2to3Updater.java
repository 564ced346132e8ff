package com.welrabex.orderexpress.provider.upgrade;

import android.content.Context;

import com.welrabex.orderexpress.provider.DatabaseUtil;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings account.db from version 2 to 3. Version 2 made inventoryName and locationName UNIQUE,
 * which stops two inventories or two locations from sharing a name; dropping a constraint needs a
 * table rebuild, so onlineInventory and onlineInventoryLocation are rebuilt without it.
 * onlineInventoryItem is rebuilt unchanged after them, which points its foreign key back at
 * onlineInventoryLocation once the rename has moved it to the scratch table. Rows keep their _id,
 * so the onlineKey links in inventory.db stay valid and need no remapping. Also adds
 * user.defaultAccount and userAccountRlt.timeLastUsed where an older database lacks them.
 */
public class Encrypted2to3Updater {

    /**
     * Passed to the migration helper for each rebuild.
     */
    static final String DATABASE_NAME = "account.db";

    /**
     * These lists must name the columns of the matching CREATE statements; a column left out is
     * not copied and its data is lost.
     */
    private static final String[] INVENTORY_COLUMNS = {"_id", "onlineId", "accountId", "inventoryName",
            "inventoryStatus", "costType", "countType", "createDate", "uploadDate"};
    private static final String[] LOCATION_COLUMNS = {"_id", "locationName", "onlineId", "inventoryId", "costType",
            "countType", "exceptions", "createDate", "comments", "uploadDate", "status", "statusMessage"};

    private static final String CREATE_INVENTORY = "CREATE TABLE onlineInventory (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "onlineId INTEGER UNIQUE, accountId TEXT, inventoryName TEXT, inventoryStatus TEXT, costType TEXT, "
            + "countType TEXT, createDate TIMESTAMP, uploadDate TIMESTAMP );";
    /**
     * References onlineInventory, which has already been rebuilt by the time this table is made.
     */
    private static final String CREATE_LOCATION = "CREATE TABLE onlineInventoryLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "locationName TEXT, onlineId INTEGER UNIQUE, inventoryId INTEGER, costType TEXT, countType TEXT, "
            + "exceptions TEXT, createDate TIMESTAMP, comments TEXT, uploadDate TIMESTAMP, status TEXT, statusMessage TEXT, "
            + "FOREIGN KEY(inventoryId) REFERENCES onlineInventory(_id) ON DELETE CASCADE );";
    // As created at version 2; OnlineInventoryTwoToThreeUpdater changes quantity to REAL at version 6.
    private static final String CREATE_ITEM = "CREATE TABLE onlineInventoryItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "locationId INTEGER, onlineId INTEGER UNIQUE, cin INTEGER, quantityType TEXT, quantity INTEGER, "
            + "timeAdded TIMESTAMP, sequence INTEGER, productType TEXT, defaultAccount TIMESTAMP, "
            + "FOREIGN KEY(locationId) REFERENCES onlineInventoryLocation(_id) ON DELETE CASCADE );";

    private final SQLiteDatabase db;

    public Encrypted2to3Updater(SQLiteDatabase db, Context context) {
        this.db = db;
    }

    /**
     * Uses the database handed to the constructor; the helper is not reopened, since this runs
     * inside its onUpgrade.
     */
    public void performUpdate(SQLiteOpenHelper helper) {
        // Parents go first, so each child rebuilt later points its foreign key at the new parent
        // and not at the scratch copy.
        rebuild(db, "onlineInventory", CREATE_INVENTORY, INVENTORY_COLUMNS);
        rebuild(db, "onlineInventoryLocation", CREATE_LOCATION, LOCATION_COLUMNS);
        // The item columns come from OnlineInventoryTwoToThreeUpdater, so they must stay in line
        // with CREATE_ITEM.
        rebuild(db, "onlineInventoryItem", CREATE_ITEM, OnlineInventoryTwoToThreeUpdater.ITEM_COLUMNS);

        // SQLite rejects adding a column that already exists, so each ADD COLUMN is guarded.
        if (!DatabaseUtil.doesColumnExistEncrypted(db, "user", "defaultAccount")) {
            // No default is given, so existing users get NULL. SQLite only allows a REFERENCES
            // column to be added when its default is NULL.
            db.execSQL("ALTER TABLE user ADD COLUMN defaultAccount INTEGER REFERENCES account(_id) ON DELETE CASCADE;");
        }
        if (!DatabaseUtil.doesColumnExistEncrypted(db, "userAccountRlt", "timeLastUsed")) {
            db.execSQL("ALTER TABLE userAccountRlt ADD COLUMN timeLastUsed TIMESTAMP;");
        }
    }

    /**
     * Rebuilds table with createStatement, copying those of columns the old table has, _id
     * included. With _id copied no old-to-new key map is needed, so none is asked for.
     */
    static void rebuild(SQLiteDatabase db, String table, String createStatement, String[] columns) {
        // A column the old table lacks is simply not copied; the new table gives it NULL or its
        // default.
        List<String> existing = new ArrayList<>();
        for (String column : columns) {
            if (DatabaseUtil.doesColumnExistEncrypted(db, table, column)) {
                existing.add(column);
            }
        }
        String[] kept = existing.toArray(new String[0]);
        // The same array serves as both source and target, since no column is renamed.
        DatabaseUtil.performRenameTableRecreateMigrationEncrypted(db, table + "_old", table, createStatement, kept, kept,
                "", DATABASE_NAME);
    }
}
