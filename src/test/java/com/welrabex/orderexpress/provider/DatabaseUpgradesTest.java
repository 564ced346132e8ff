/*
 * Verifies each database helper's upgrade of a file left behind at an older schema version.
 * createOld deletes the file and recreates it at the old version through a throwaway
 * SQLiteOpenHelper that runs the given DDL and seed rows. The app's helper is then opened on the
 * same name, and SQLite's version check drives its onUpgrade. firstRow flattens a query's first
 * row into one "|"-joined string, so each check is one comparison. The last test inserts rows
 * through the content providers, runs the encrypted provider's upgrade service, and checks the
 * location keys and the fix-up flag.
 */
package com.welrabex.orderexpress.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrabex.orderexpress.main.RobolectricTestBase;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract.Inventory;
import com.welrabex.orderexpress.provider.InventoryContract.InventoryLocation;
import com.welrabex.orderexpress.service.EncryptedProviderUpgradeOneToTwoService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Each database opened from an older version goes through its helper's onUpgrade.
 */
public class DatabaseUpgradesTest extends RobolectricTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Replaces the named database by one created at the given version with the given SQL. */
    private void createOld(String name, int version, final String... statements) {
        // Deleting first makes onCreate run with the old statements, instead of the helper finding
        // an existing database at some other version.
        context.deleteDatabase(name);
        // This helper only stamps the file with the old version. Its onUpgrade can stay empty
        // because the file is always new when it opens.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, name, null, version) {
            @Override public void onCreate(SQLiteDatabase db) {
                for (String statement : statements) {
                    db.execSQL(statement);
                }
            }
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening for writing forces creation and records the version. Closing releases the file
        // so the app's helper can open it.
        old.getWritableDatabase();
        old.close();
    }

    /**
     * Reads every column as text, joined by "|". A SQL NULL comes back from getString as null, and
     * StringBuilder.append writes it as "null", which is why a check can expect "null|3".
     */
    private static String firstRow(SQLiteDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        try {
            assertTrue(cursor.moveToFirst());
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                row.append(i == 0 ? "" : "|").append(cursor.getString(i));
            }
            return row.toString();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void inventoryFromVersionOneKeepsItsRowsAndCleansNames() {
        // A version 1 inventory schema with names holding doubled spaces and punctuation, and an
        // integer quantity.
        createOld("inventory.db", 1,
                "CREATE TABLE inventory (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, memo TEXT, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp)",
                "CREATE TABLE inventoryLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, inventoryIdentifier INTEGER NOT NULL, name TEXT, memo TEXT, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, FOREIGN KEY(inventoryIdentifier) REFERENCES inventory(_id))",
                "CREATE TABLE inventoryItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, locationIdentifier INTEGER NOT NULL, cin TEXT NOT NULL, name TEXT, quantity INTEGER NOT NULL DEFAULT 1, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, accunetSize INTEGER NOT NULL DEFAULT 1, quantityType TEXT NOT NULL, FOREIGN KEY(locationIdentifier) REFERENCES inventoryLocation(_id))",
                "INSERT INTO inventory (_id, name) VALUES (5, 'My  Inv!!')",
                "INSERT INTO inventoryLocation (_id, inventoryIdentifier, name) VALUES (7, 5, 'Shelf #1')",
                "INSERT INTO inventoryItem (_id, locationIdentifier, cin, quantity, quantityType) VALUES (9, 7, '1234567', 3, 'FULL')");

        InventoryDbHelper helper = new InventoryDbHelper(context);
        // Opening runs the helper's upgrade from version 1. The explicit onUpgrade call below then
        // runs a second pass, which must leave the upgraded data intact.
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.onUpgrade(db, 6, 8); // as InventoryProvider.onCreate does on every start
        // Name cleaning turns "My  Inv!!" into "My Inv" and "Shelf #1" into "Shelf 1".
        assertEquals("My Inv|Shelf 1", firstRow(db, "SELECT i.name, l.name FROM inventory i JOIN inventoryLocation l ON l.inventoryIdentifier = i._id"));
        // After the upgrade, quantity is stored as real with the value 3 kept. The new multiples
        // column reads 0, and form is null, shown as empty through ifnull.
        assertEquals("real|3|0|", firstRow(db, "SELECT typeof(quantity), quantity, multiples, ifnull(form, '') FROM inventoryItem WHERE _id = 9"));
        helper.close();
    }

    @Test
    public void ordersFromVersionOneKeepTheirItems() {
        // A version 1 orders schema, without the multiples and uploadFailed columns.
        createOld("orders.db", 1,
                "CREATE TABLE orderCandidate (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, memo TEXT, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp)",
                "CREATE TABLE orderItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, orderIdentifier INTEGER NOT NULL, cin TEXT NOT NULL, name TEXT, quantity INTEGER NOT NULL DEFAULT 0, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, FOREIGN KEY(orderIdentifier) REFERENCES orderCandidate(_id))",
                "INSERT INTO orderCandidate (_id, name) VALUES (3, 'Order*  2')",
                "INSERT INTO orderItem (_id, orderIdentifier, cin, quantity) VALUES (4, 3, '7654321', 2)");

        OrdersDbHelper helper = new OrdersDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // "Order*  2" comes out as "Order 2". The item keeps its CIN and quantity, and both added
        // columns read 0.
        assertEquals("Order 2|7654321|2|0|0", firstRow(db,
                "SELECT c.name, i.cin, i.quantity, i.multiples, c.uploadFailed FROM orderCandidate c JOIN orderItem i ON i.orderIdentifier = c._id"));
        helper.close();
    }

    @Test
    public void encryptedFromVersionTwoLosesTheUniqueNamesAndKeepsRows() {
        // A version 2 encrypted schema with UNIQUE on inventoryName, on locationName and on the
        // online ids, plus one linked inventory, location and item.
        createOld("account.db", 2,
                "CREATE TABLE account (_id INTEGER PRIMARY KEY AUTOINCREMENT, accountNo TEXT UNIQUE, alias TEXT, name TEXT, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp)",
                "CREATE TABLE user (_id INTEGER PRIMARY KEY AUTOINCREMENT, loginId TEXT UNIQUE, firstName TEXT, lastName TEXT, pin TEXT, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp)",
                "CREATE TABLE userAccountRlt (_id INTEGER PRIMARY KEY AUTOINCREMENT, userRowId INTEGER NOT NULL, accountRowId INTEGER NOT NULL, timeAdded TIMESTAMP NOT NULL DEFAULT current_timestamp, FOREIGN KEY(userRowId) REFERENCES user(_id) ON DELETE CASCADE, FOREIGN KEY(accountRowId) REFERENCES account(_id) ON DELETE CASCADE)",
                "CREATE TABLE onlineInventory (_id INTEGER PRIMARY KEY AUTOINCREMENT, onlineId INTEGER UNIQUE, accountId TEXT, inventoryName TEXT UNIQUE, inventoryStatus TEXT, costType TEXT, countType TEXT, createDate TIMESTAMP, uploadDate TIMESTAMP)",
                "CREATE TABLE onlineInventoryLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, locationName TEXT UNIQUE, onlineId INTEGER UNIQUE, inventoryId INTEGER, costType TEXT, countType TEXT, exceptions TEXT, createDate TIMESTAMP, comments TEXT, uploadDate TIMESTAMP, status TEXT, statusMessage TEXT, FOREIGN KEY(inventoryId) REFERENCES onlineInventory(_id) ON DELETE CASCADE)",
                "CREATE TABLE onlineInventoryItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, locationId INTEGER, onlineId INTEGER UNIQUE, cin INTEGER, quantityType TEXT, quantity INTEGER, timeAdded TIMESTAMP, sequence INTEGER, productType TEXT, defaultAccount TIMESTAMP, FOREIGN KEY(locationId) REFERENCES onlineInventoryLocation(_id) ON DELETE CASCADE)",
                "INSERT INTO onlineInventory (_id, onlineId, inventoryName) VALUES (11, 100, 'A')",
                "INSERT INTO onlineInventoryLocation (_id, onlineId, inventoryId, locationName) VALUES (12, 200, 11, 'L')",
                "INSERT INTO onlineInventoryItem (_id, onlineId, locationId, quantity) VALUES (13, 300, 12, 4)");

        EncryptedDbHelper helper = new EncryptedDbHelper(context);
        net.sqlcipher.database.SQLiteDatabase db = helper.getWritableDatabase();
        // A second inventory named 'A' with a different onlineId can only be inserted if the
        // UNIQUE on inventoryName is gone; otherwise execSQL throws.
        db.execSQL("INSERT INTO onlineInventory (onlineId, inventoryName) VALUES (101, 'A')");
        // The item and its link to the location survive the rebuild, and the quantity reads back
        // as 4.0 through getDouble.
        Cursor cursor = db.rawQuery("SELECT l.locationName, i.quantity FROM onlineInventoryItem i JOIN onlineInventoryLocation l ON l._id = i.locationId", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("L", cursor.getString(0));
        assertEquals(4.0, cursor.getDouble(1), 0.001);
        cursor.close();
        // count(*) always returns one row, so this only requires the auditItem table to exist
        // after the upgrade.
        cursor = db.rawQuery("SELECT count(*) FROM auditItem", null);
        assertTrue(cursor.moveToFirst());
        cursor.close();
    }

    @Test
    public void receivingFromVersionOneGainsTheInvoiceViews() {
        // Only the version 1 receiving table exists here. The shipment and invoice views are
        // checked after the upgrade.
        createOld("receiving.db", 1,
                "CREATE TABLE receiving (_id INTEGER PRIMARY KEY AUTOINCREMENT, accountID TEXT KEY NOT NULL, shipmentID TEXT KEY NOT NULL, containerID TEXT KEY NOT NULL, containerLineID TEXT KEY NOT NULL, item TEXT NOT NULL, receivedQTY TEXT NOT NULL, shippedQTY TEXT NOT NULL, scannedCNT TEXT NOT NULL, itemStatus INTEGER DEFAULT 0, receivedType INTEGER DEFAULT 0)",
                "INSERT INTO receiving (accountID, shipmentID, containerID, containerLineID, item, receivedQTY, shippedQTY, scannedCNT) VALUES ('A', 'S1', 'C1', 'L1', '1000001', '1', '3', '0')");

        ReceivingDbHelper helper = new ReceivingDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Both views read from the carried-over row. The row has no invoice number, so
        // invoiceNumber is null.
        assertEquals("S1|3", firstRow(db, "SELECT shipmentID, shippedQTY FROM shipment"));
        assertEquals("null|3", firstRow(db, "SELECT invoiceNumber, shippedQTY FROM invoice"));
        helper.close();
    }

    @Test
    public void upgradeServiceRepairsOnlineLocationKeysByName() {
        // The flag is raised before the run and must read false after it.
        SharedPreferencesManager.sharedInstance(context).setInventoryFixInventoryOnlineIdsInvalidState(true);
        ContentValues inventory = new ContentValues();
        inventory.put("name", "Online");
        inventory.put("online", 1);
        // An online inventory with a location carrying an onlineKey of 999.
        long inventoryId = Long.parseLong(context.getContentResolver()
                .insert(Inventory.getInventoryUri(), inventory).getLastPathSegment());
        ContentValues location = new ContentValues();
        location.put("name", "Back Room");
        location.put("online", 1);
        location.put("onlineKey", 999);
        long locationId = Long.parseLong(context.getContentResolver()
                .insert(InventoryLocation.getLocationUriWithInventoryID(inventoryId), location).getLastPathSegment());
        // An encrypted-store online location with the same name, "Back Room", and remote onlineId
        // 31. The returned row id is the value the repair must write.
        ContentValues onlineLocation = new ContentValues();
        onlineLocation.put("locationName", "Back Room");
        onlineLocation.put("onlineId", 31);
        long onlineRowId = Long.parseLong(context.getContentResolver().insert(
                EncryptedContract.OnlineInventoryLocation.ONLINE_INVENTORY_LOCATION_URI, onlineLocation).getLastPathSegment());

        // Builds the IntentService, creates it and delivers the intent synchronously on the test
        // thread.
        Robolectric.buildIntentService(EncryptedProviderUpgradeOneToTwoService.class,
                new Intent(context, EncryptedProviderUpgradeOneToTwoService.class)).create().handleIntent();

        Cursor cursor = context.getContentResolver().query(
                InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryId, locationId),
                new String[]{"onlineKey"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        // After the run, the location's onlineKey equals the matching online row's id, found by
        // name, rather than 999 or the remote onlineId 31.
        assertEquals(onlineRowId, cursor.getLong(0));
        cursor.close();
        assertFalse(SharedPreferencesManager.sharedInstance().getInventoryFixInventoryOnlineIdsInvalidState());
    }
}
