package com.welrabex.orderexpress.provider.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrabex.orderexpress.provider.DatabaseUtil;

/**
 * Brings orders.db from version 1 to 2 by rebuilding orderCandidate and orderItem to their
 * version 2 definitions, the same way Inventory1to2Updater does for inventory.db: columns shared
 * with the old tables are copied, _id included, so orderItem.orderIdentifier stays valid. Works on
 * the database handed in, since it runs inside onUpgrade.
 */
public class Orders1to2Updater {

    // Version 2 column sets. Later steps add, without checking, orderItem.uploadStatus,
    // uploadMessage (version 3), multiples (4) and timeLastModified (7), and
    // orderCandidate.oeOrderIds, accountId, timeUploaded and uploadFailed (3).
    private static final String[] ORDER_COLUMNS = {"_id", "name", "memo", "status", "timeDeleted", "timeAdded"};
    /**
     * Only columns named in these lists survive the rebuild. An old column left out here is lost
     * with the scratch table.
     */
    private static final String[] ITEM_COLUMNS = {"_id", "orderIdentifier", "cin", "ndc", "upc", "description", "form",
            "genericName", "manufacturer", "name", "size", "strength", "quantity", "timeDeleted", "timeAdded"};

    private static final String CREATE_ORDER = "CREATE TABLE orderCandidate (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name TEXT, memo TEXT, status TEXT, timeDeleted TIMESTAMP, "
            + "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp );";
    private static final String CREATE_ITEM = "CREATE TABLE orderItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "orderIdentifier INTEGER NOT NULL, cin TEXT NOT NULL, ndc TEXT, upc TEXT, description TEXT, form TEXT, "
            + "genericName TEXT, manufacturer TEXT, name TEXT, size TEXT, strength TEXT, "
            + "quantity INTEGER NOT NULL DEFAULT 0, timeDeleted TIMESTAMP, "
            + "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, "
            + "FOREIGN KEY(orderIdentifier) REFERENCES orderCandidate(_id) ON DELETE CASCADE);";

    private final SQLiteDatabase db;
    private String[] orderColumns;
    private String[] itemColumns;

    /**
     * Call preUpdate before performUpdate: the column lists stay null until then.
     */
    public Orders1to2Updater(SQLiteDatabase db, Context context) {
        this.db = db;
    }

    /**
     * Finds which version 2 columns the old tables already have; only those are copied.
     */
    public void preUpdate() {
        // Must run while the old tables still carry their own names, which means before
        // performUpdate renames them.
        orderColumns = Inventory1to2Updater.existingColumns(db, "orderCandidate", ORDER_COLUMNS);
        itemColumns = Inventory1to2Updater.existingColumns(db, "orderItem", ITEM_COLUMNS);
    }

    /**
     * orderCandidate goes first; rebuilding orderItem afterwards also points its foreign key back
     * at orderCandidate after SQLite moved it to the scratch table during the rename.
     */
    public void performUpdate(SQLiteOpenHelper helper) {
        // Only the file name is taken from the helper. All work runs on db, the handle given to
        // onUpgrade.
        String dbName = helper.getDatabaseName();
        DatabaseUtil.performRenameTableRecreateMigration(db, "orderCandidate_old", "orderCandidate", CREATE_ORDER,
                orderColumns, orderColumns, dbName);
        // Runs after orderCandidate is rebuilt, so the REFERENCES orderCandidate in CREATE_ITEM
        // names the new table.
        DatabaseUtil.performRenameTableRecreateMigration(db, "orderItem_old", "orderItem", CREATE_ITEM,
                itemColumns, itemColumns, dbName);
    }

    /**
     * Nothing is left to tidy: the migration helper drops the scratch tables itself.
     */
    public void postUpdate() {
    }
}
