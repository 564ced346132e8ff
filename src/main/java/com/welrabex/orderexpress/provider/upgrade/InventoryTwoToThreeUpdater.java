package com.welrabex.orderexpress.provider.upgrade;

import android.database.sqlite.SQLiteDatabase;

import com.welrabex.orderexpress.provider.DatabaseUtil;
import com.welrabex.orderexpress.provider.InventoryDbHelper;

/**
 * Brings inventory.db from version 2 to 3: item quantities become fractional, so inventoryItem is
 * rebuilt with quantity REAL NOT NULL DEFAULT 1.0, keeping every row and its _id. Nothing
 * references inventoryItem, so the rebuild leaves the other tables alone.
 */
public class InventoryTwoToThreeUpdater {

    private static final String CREATE_ITEM = "CREATE TABLE inventoryItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "locationIdentifier INTEGER NOT NULL, cin TEXT NOT NULL, name TEXT, quantity REAL NOT NULL DEFAULT 1.0, "
            + "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, accunetSize INTEGER NOT NULL DEFAULT 1, "
            + "quantityType TEXT NOT NULL, onlineKey INTEGER, timeDeleted TIMESTAMP, "
            + "FOREIGN KEY(locationIdentifier) REFERENCES inventoryLocation(_id) ON DELETE CASCADE);";

    public static void runUpdateInventoryTwoToThree(SQLiteDatabase db) {
        // Copies only the columns from Inventory1to2Updater's list that the old table actually
        // has. Old integer quantities come back as REAL under the new column's affinity, so 3
        // reads as 3.0.
        String[] columns = Inventory1to2Updater.existingColumns(db, "inventoryItem", Inventory1to2Updater.ITEM_COLUMNS);
        // Source and target get the same list, so every value lands in its own column, _id
        // included.
        DatabaseUtil.performRenameTableRecreateMigration(db, "inventoryItem_old", "inventoryItem", CREATE_ITEM,
                columns, columns, InventoryDbHelper.DATABASE_NAME);
    }
}
