package com.welrabex.orderexpress.provider.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrabex.orderexpress.provider.DatabaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings inventory.db from version 1 to 2 by rebuilding its three tables to their version 2
 * definitions. The version 1 layout is not recorded, so each rebuilt table keeps the columns its
 * old version shares with the new one, _id included; ids, and so the parent links and onlineKey
 * values, stay as they were. Runs inside onUpgrade: it works on the database handed in and never
 * reopens it through the helper.
 */
public class Inventory1to2Updater {

    // Version 2 column sets. Later steps add inventoryItem.multiples, ndc and upc (version 4) and
    // timeLastModified (version 6) without checking, so they must not be created here.
    static final String[] INVENTORY_COLUMNS = {"_id", "name", "memo", "online", "costType", "countType",
            "onlineKey", "accountKey", "onlineCreationDate", "timeDeleted", "timeAdded"};
    /**
     * Names must exist in CREATE_LOCATION; only the ones the old table also has are copied.
     */
    static final String[] LOCATION_COLUMNS = {"_id", "inventoryIdentifier", "name", "memo", "online", "costType",
            "countType", "onlineKey", "timeDeleted", "onlineCreationDate", "timeAdded"};
    /**
     * Names must exist in CREATE_ITEM. quantityType is NOT NULL without a default, so the old rows
     * must supply it.
     */
    static final String[] ITEM_COLUMNS = {"_id", "locationIdentifier", "cin", "name", "quantity", "timeAdded",
            "accunetSize", "quantityType", "onlineKey", "timeDeleted"};

    /**
     * A column the old table lacks takes its default on copy, e.g. online becomes 0 and timeAdded
     * the time of the upgrade.
     */
    private static final String CREATE_INVENTORY = "CREATE TABLE inventory (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name TEXT, memo TEXT, online INTEGER NOT NULL DEFAULT 0, costType TEXT, countType TEXT, "
            + "onlineKey INTEGER, accountKey INTEGER, onlineCreationDate TIMESTAMP, timeDeleted TIMESTAMP, "
            + "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp );";
    private static final String CREATE_LOCATION = "CREATE TABLE inventoryLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "inventoryIdentifier INTEGER NOT NULL, name TEXT, memo TEXT, online INTEGER NOT NULL DEFAULT 0, "
            + "costType TEXT, countType TEXT, onlineKey INTEGER, timeDeleted TIMESTAMP, onlineCreationDate TIMESTAMP, "
            + "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, "
            + "FOREIGN KEY(inventoryIdentifier) REFERENCES inventory(_id) ON DELETE CASCADE);";
    /**
     * Copied rows with NULL in locationIdentifier, cin or quantityType break these NOT NULL
     * constraints.
     */
    private static final String CREATE_ITEM = "CREATE TABLE inventoryItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "locationIdentifier INTEGER NOT NULL, cin TEXT NOT NULL, name TEXT, quantity INTEGER NOT NULL DEFAULT 1, "
            + "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, accunetSize INTEGER NOT NULL DEFAULT 1, "
            + "quantityType TEXT NOT NULL, onlineKey INTEGER, timeDeleted TIMESTAMP, "
            + "FOREIGN KEY(locationIdentifier) REFERENCES inventoryLocation(_id) ON DELETE CASCADE);";

    private final SQLiteDatabase db;
    /**
     * Set by preUpdate, which must run before performUpdate, while the old tables still have their
     * own names.
     */
    private String[] inventoryColumns;
    private String[] locationColumns;
    private String[] itemColumns;

    public Inventory1to2Updater(SQLiteDatabase db, Context context) {
        this.db = db;
    }

    /**
     * Finds which version 2 columns the old tables already have; only those are copied.
     */
    public void preUpdate() {
        // Read before any rename, from the tables as they stand at version 1.
        inventoryColumns = existingColumns(db, "inventory", INVENTORY_COLUMNS);
        locationColumns = existingColumns(db, "inventoryLocation", LOCATION_COLUMNS);
        itemColumns = existingColumns(db, "inventoryItem", ITEM_COLUMNS);
    }

    /**
     * Parents go first. Renaming a parent out of the way makes SQLite point the child's foreign
     * key at the scratch table; rebuilding the child afterwards restores the reference.
     */
    public void performUpdate(SQLiteOpenHelper helper) {
        // The database name comes from the helper; the database itself is the one handed to the
        // constructor.
        String dbName = helper.getDatabaseName();
        DatabaseUtil.performRenameTableRecreateMigration(db, "inventory_old", "inventory", CREATE_INVENTORY,
                inventoryColumns, inventoryColumns, dbName);
        DatabaseUtil.performRenameTableRecreateMigration(db, "inventoryLocation_old", "inventoryLocation", CREATE_LOCATION,
                locationColumns, locationColumns, dbName);
        DatabaseUtil.performRenameTableRecreateMigration(db, "inventoryItem_old", "inventoryItem", CREATE_ITEM,
                itemColumns, itemColumns, dbName);
    }

    /**
     * Nothing is left to tidy: the migration helper drops the scratch tables itself.
     */
    public void postUpdate() {
    }

    /**
     * Keeps the order of columns, so the same array can serve as both source and target list.
     */
    static String[] existingColumns(SQLiteDatabase db, String table, String[] columns) {
        List<String> existing = new ArrayList<>();
        for (String column : columns) {
            if (DatabaseUtil.doesColumnExist(db, table, column)) {
                existing.add(column);
            }
        }
        return existing.toArray(new String[0]);
    }
}
