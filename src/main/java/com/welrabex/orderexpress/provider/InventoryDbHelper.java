/*
 * Creates and migrates the SQLite database behind inventories, their locations and the items
 * counted in each, where deleting an inventory cascades to its locations and deleting a location
 * cascades to its items. SQLiteOpenHelper calls onCreate for a new file, onUpgrade when the stored
 * version is below DATABASE_VERSION, and onOpen after either. onOpen is where foreign-key
 * enforcement is switched on, so the cascades take effect. onUpgrade walks cumulative version
 * blocks in ascending order. Its later blocks consult existsColumnInTable so that an ADD COLUMN is
 * skipped when the column is already there.
 */
package com.welrabex.orderexpress.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.provider.upgrade.AlphaNumericTableUpdater;
import com.welrabex.orderexpress.provider.upgrade.Inventory1to2Updater;
import com.welrabex.orderexpress.provider.upgrade.InventoryTwoToThreeUpdater;

public class InventoryDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "inventory.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files, passing the
     * stored version as oldVersion and this value as newVersion.
     */
    private static final int DATABASE_VERSION = 9;
    /**
     * Kept only so the first upgrade step can be handed the context alongside the database.
     */
    private Context thisContext = null;
    /**
     * online is an integer flag defaulting to 0, and timeAdded is filled by SQLite at insert time
     * when no value is supplied.
     */
    private static final String CREATE_INVENTORY_TABLE = "CREATE TABLE inventory (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "name TEXT, " +
            "memo TEXT, " +
            "online INTEGER NOT NULL DEFAULT 0, " +
            "costType TEXT, " +
            "countType TEXT, " +
            "onlineKey INTEGER, " +
            "accountKey INTEGER, " +
            "onlineCreationDate TIMESTAMP, " +
            "timeDeleted TIMESTAMP, " +
            "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp );";
    /**
     * Each location must name its parent inventory row; the cascade fires only while foreign keys
     * are enabled, which onOpen does on every open.
     */
    private static final String CREATE_INVENTORY_LOCATION_TABLE = "CREATE TABLE inventoryLocation (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "inventoryIdentifier INTEGER NOT NULL, " +
            "name TEXT, " +
            "memo TEXT, " +
            "online INTEGER NOT NULL DEFAULT 0, " +
            "costType TEXT, " +
            "countType TEXT, " +
            "onlineKey INTEGER, " +
            "timeDeleted TIMESTAMP, " +
            "onlineCreationDate TIMESTAMP, " +
            "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
            "FOREIGN KEY(inventoryIdentifier) REFERENCES inventory(_id) ON DELETE CASCADE);";

    public InventoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        thisContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Any exception is logged to analytics and swallowed, so the open continues and the
        // version is still recorded.
        try {
            db.execSQL(CREATE_INVENTORY_TABLE);
            db.execSQL(CREATE_INVENTORY_LOCATION_TABLE);

            // Item rows belong to a location and are removed with it by cascade; quantity defaults
            // to 1.0 and multiples to 0, while cin and quantityType must be supplied on every
            // insert.
            db.execSQL("CREATE TABLE inventoryItem ("+
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                    "locationIdentifier INTEGER NOT NULL, "+
                    "cin TEXT NOT NULL, "+
                    "ndc TEXT, "+
                    "upc TEXT, "+
                    "name TEXT, "+
                    "quantity REAL NOT NULL DEFAULT 1.0, "+
                    "timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, "+
                    "accunetSize INTEGER NOT NULL DEFAULT 1, "+
                    "quantityType TEXT NOT NULL, "+
                    "onlineKey INTEGER, "+
                    "multiples INTEGER NOT NULL DEFAULT 0, "+
                    "timeDeleted TIMESTAMP, "+
                    "timeLastModified TIMESTAMP, "+
                    "net_cost TEXT, "+
                    "retail_price TEXT, "+
                    "current_cost TEXT, "+
                    "uoi_cost TEXT, "+
                    "amu_cost TEXT, "+
                    "FOREIGN KEY(locationIdentifier"+
                    ") REFERENCES inventoryLocation"+
                    "(_id) ON DELETE CASCADE);");
        } catch (Exception ex) {
            FlurryWrapper.logEventOneParameter("SQLITE", "Failure", "Inventory.db onCreate " + ex.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Logged to logcat and, just below, sent as an analytics event before any migration step
        // runs.
        Log.w(ReceivingDbHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

        String flurryEvent = "InventoryDbHelper " + "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data";
        FlurryWrapper.logEvent(flurryEvent);

        // Blocks are cumulative: each runs when the stored version is below the version it
        // introduces. Upgrading from 6 therefore runs the blocks for 7, 8, 9 and 10 in that order,
        // and one from 1 runs every block.
        if (oldVersion < newVersion) {

            // One try covers every step, so a failure in one step skips all later steps; it is
            // rethrown so the upgrade is rolled back and the new version is not recorded.
            try {

                if (oldVersion < 2) {
                    // This step alone takes the stored context, which is why the constructor keeps
                    // it.
                    Inventory1to2Updater inventory1to2Updater = new Inventory1to2Updater(db, thisContext);
                    inventory1to2Updater.preUpdate();
                    inventory1to2Updater.performUpdate(this);
                    inventory1to2Updater.postUpdate();
                }

                if (oldVersion < 3) {
                    InventoryTwoToThreeUpdater.runUpdateInventoryTwoToThree(db);
                }

                if (oldVersion < 4) {
                    // These ADD COLUMN statements have no existence check, so a column already
                    // present makes execSQL throw, and the catch below aborts the whole upgrade.
                    db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                            + "multiples INTEGER NOT NULL DEFAULT 0;");
                    db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                            + "ndc TEXT;");
                    db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                            + "upc TEXT;");
                }

                // The name columns of inventory and inventoryLocation and the memo column of
                // inventoryLocation are each passed a character class matching anything other than
                // letters, digits and space; the two name passes also allow the hyphen, the memo
                // pass does not.
                if (oldVersion < 5) {

                    // InventoryEntry
                    AlphaNumericTableUpdater.updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(db
                            , "inventory", "_id"
                            , "name", "Inventory"
                            , "[^a-zA-Z0-9 -]", true);

                    // InventoryLocationEntry
                    AlphaNumericTableUpdater.updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(db
                            , "inventoryLocation", "_id"
                            , "name", "Location"
                            , "[^a-zA-Z0-9 -]", true);

                    AlphaNumericTableUpdater.updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(db
                            , "inventoryLocation", "_id"
                            , "memo", "Location"
                            , "[^a-zA-Z0-9 ]", false);
                }

                if (oldVersion < 6) {
                    db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                            + "timeLastModified TIMESTAMP;");
                }

                // The names are processed again with a class that no longer allows the hyphen, so
                // a database coming from below 5 goes through both passes, the hyphen-keeping one
                // first.
                if (oldVersion < 7) {

                    // Update table Inventory to remove bad characters in the names
                    AlphaNumericTableUpdater.updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(db
                            , "inventory", "_id"
                            , "name", "Inventory"
                            , "[^a-zA-Z0-9 ]", true);

                    // Update table InventoryLocation Names
                    AlphaNumericTableUpdater.updateTableStrippingNonAlphaNumericAndTwoOrMoreSpaceCharacters(db
                            , "inventoryLocation", "_id"
                            , "name", "Location"
                            , "[^a-zA-Z0-9 ]", true);
                }

                // From here on, columns are added only when existsColumnInTable reports them
                // missing, so running a block against a table that already has the column changes
                // nothing.
                if (oldVersion < 8) {

                    Log.d("InventoryDBHelper", "Inside block of less than 8");

                    String tableName = "inventoryItem";

                    // Add column Retail_Price if necessary
                    String ColumnName = "retail_price";
                    if (!existsColumnInTable(db, tableName, ColumnName)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "retail_price TEXT;");
                    }

                    // Add column Net_Cost if necessary
                    String Net_Cost_ColumnName = "net_cost";
                    if (!existsColumnInTable(db, tableName, Net_Cost_ColumnName)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "net_cost TEXT;");
                    }

                    // Add column Current_Cost if necessary
                    String Current_Cost_ColumnName = "current_cost";
                    if (!existsColumnInTable(db, tableName, Current_Cost_ColumnName)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "current_cost TEXT;");
                    }
                }

                if (oldVersion < 9) {

                    Log.d("InventoryDBHelper", "Inside block of less than 9");

                    String tableName = "inventoryItem";

                    // Add column COLUMN_UOI_COST if necessary
                    String ColumnName = "uoi_cost";
                    if (!existsColumnInTable(db, tableName, ColumnName)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "uoi_cost TEXT;");
                    }

                    // Add column COLUMN_AMU_COST if necessary
                    String Net_Cost_ColumnName = "amu_cost";
                    if (!existsColumnInTable(db, tableName, Net_Cost_ColumnName)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "amu_cost TEXT;");
                    }

                }

                // DATABASE_VERSION is 9, so any upgrade reaching this point has oldVersion at most
                // 8 and this block always runs; its existence checks keep it from throwing when
                // the columns are already present.
                if (oldVersion < 10) {

                    Log.d("InventoryDBHelper", "Inside block of less than 9");

                    String tableName = "inventoryItem";

                    // Add column COLUMN_FORM if necessary
                    String ColumnName = "form";
                    if (!existsColumnInTable(db, tableName, ColumnName)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "form TEXT;");
                    }

                    // Add column COLUMN_DESCRIPTION if necessary
                    String Column_DescriptionName = "description";
                    if (!existsColumnInTable(db, tableName, Column_DescriptionName)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "description TEXT;");
                    }

                    // Add column COLUMN_GENERIC_NAME if necessary
                    String Column_GenericName = "genericName";
                    if (!existsColumnInTable(db, tableName, Column_GenericName)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "genericName TEXT;");
                    }

                    // Add column COLUMN_STRENGTH if necessary
                    String Column_Strength = "strength";
                    if (!existsColumnInTable(db, tableName, Column_Strength)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "strength TEXT;");
                    }

                    // Add column COLUMN_SIZE if necessary
                    String Column = "size";
                    if (!existsColumnInTable(db, tableName, Column)) {
                        db.execSQL("ALTER TABLE inventoryItem ADD COLUMN "
                                + "size TEXT;");
                    }

                }

            } catch (Exception ex) {
                Log.e("InventoryDbHelper", ex.getMessage(), ex);
                throw new RuntimeException(ex);
            }
        }



    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLiteOpenHelper calls this after onCreate or onUpgrade. SQLite leaves foreign-key
        // enforcement off for each connection unless asked, so without this call the ON DELETE
        // CASCADE clauses would not remove child rows.
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Reports whether a table has a column by reading the column names of an empty result; for
     * inventoryItem on a version 7 file, getColumnIndex("uoi_cost") gives -1 and the method
     * returns false. Any error, including a missing table, also yields false, which in onUpgrade
     * leads to an ADD COLUMN attempt whose failure aborts the upgrade.
     */
    private boolean existsColumnInTable(SQLiteDatabase mDatabase, String inTable, String columnToCheck) {

        Cursor mCursor = null;
        try {

            // Query no rows; only the column names are needed
            mCursor = mDatabase.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);

            // getColumnIndex gives us the index (0 to ...) of the column - otherwise we get a -1 if no such column exists
            int x = mCursor.getColumnIndex(columnToCheck);

            if (x != -1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception Exp) {
            Log.d("..- existsColumnInTable", "When checking whether a column exists in the table, an error occurred: " + Exp.getMessage());
            return false;
        } finally {
            // The cursor is closed on every path, including the returns inside the try.
            if (mCursor != null) {
                mCursor.close();
            }
        }
    }
}
