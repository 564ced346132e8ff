package com.welrabex.orderexpress.provider.upgrade;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The account.db counterpart of InventoryTwoToThreeUpdater, run for the version 6 step: online
 * item quantities become fractional, so onlineInventoryItem is rebuilt with quantity REAL. Rows
 * keep their _id, so inventoryItem.onlineKey in inventory.db stays valid and the context is not
 * needed to remap it. Nothing references onlineInventoryItem, so no other table is touched.
 */
public class OnlineInventoryTwoToThreeUpdater {

    /**
     * Package-visible so other steps can share it. Every listed column must exist in CREATE_ITEM,
     * or the copy into the new table has nowhere to put it.
     */
    static final String[] ITEM_COLUMNS = {"_id", "locationId", "onlineId", "cin", "quantityType", "quantity",
            "timeAdded", "sequence", "productType", "defaultAccount"};

    /**
     * quantity is declared REAL. Integer values copied into it read back as floating point, so 2
     * becomes 2.0.
     */
    private static final String CREATE_ITEM = "CREATE TABLE onlineInventoryItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "locationId INTEGER, onlineId INTEGER UNIQUE, cin INTEGER, quantityType TEXT, quantity REAL, "
            + "timeAdded TIMESTAMP, sequence INTEGER, productType TEXT, defaultAccount TIMESTAMP, "
            + "FOREIGN KEY(locationId) REFERENCES onlineInventoryLocation(_id) ON DELETE CASCADE );";

    public static void performUpdate(Context context, SQLiteDatabase db) {
        // Uses the SQLCipher handle of account.db, not the platform SQLiteDatabase that
        // DatabaseUtil works on.
        Encrypted2to3Updater.rebuild(db, "onlineInventoryItem", CREATE_ITEM, ITEM_COLUMNS);
    }
}
