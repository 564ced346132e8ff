/*
 * Stores received shipment lines in one SQLite table, with one row per container line, and exposes
 * five read-only views over it. The shipment, invoice, container and invoice-container views group
 * those rows, and the item view lists them one by one. Each view sums the text quantities as
 * numbers, adds receivedQTY and scannedCNT into receivedCALC, and where it groups it derives one
 * itemStatus and receivedType per group. onCreate builds the table before the views that read it,
 * and dropReceivingTable removes the views before the table. onUpgrade and
 * reformReceivingTableTransaction both reuse that drop-then-create pair, or patch a version 1
 * table in place.
 */
package com.welrabex.orderexpress.provider;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welrabex.orderexpress.common.CrashlyticsWrapper;
import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.entity.ReceivedType;

/**
 * Android calls onCreate or onUpgrade from this helper the first time a readable or writable
 * database is requested, comparing the stored version with DATABASE_VERSION.
 */
public class ReceivingDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "receiving.db";

    /**
     * Raising this number makes onUpgrade run; any jump other than 1 to 2 takes the
     * drop-and-rebuild branch and loses all stored rows.
     */
    private final static int DATABASE_VERSION = 2;
    private final static String CREATE_RECEIVING_TABLE_v1 = "CREATE TABLE receiving "
            + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "accountID TEXT KEY NOT NULL, "
            + "shipmentID TEXT KEY NOT NULL, "
            + "containerID TEXT KEY NOT NULL, "
            + "containerLineID TEXT KEY NOT NULL, "
            + "item TEXT NOT NULL, "
            + "receivedQTY TEXT NOT NULL, "
            + "shippedQTY TEXT NOT NULL, "
            + "scannedCNT TEXT NOT NULL, "
            + "itemStatus INTEGER DEFAULT " + ItemStatus.NOT_RECEIVED.getStatusIdentifier() + ", "
            + "receivedType INTEGER DEFAULT " + ReceivedType.DEFAULT.getTypeIdentifier() + ");";
    /**
     * Holds the version 1 columns plus containerType and invoiceNumber, the same two nullable
     * columns the 1-to-2 upgrade adds with ALTER TABLE, so created and upgraded databases expose
     * the same column names even though their column order differs.
     */
    private final static String CREATE_RECEIVING_TABLE_v2 = "CREATE TABLE receiving "
            + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "accountID TEXT KEY NOT NULL, "
            + "shipmentID TEXT KEY NOT NULL, "
            + "containerID TEXT KEY NOT NULL, "
            + "containerType TEXT, "
            + "containerLineID TEXT KEY NOT NULL, "
            + "item TEXT NOT NULL, "
            + "receivedQTY TEXT NOT NULL, "
            + "shippedQTY TEXT NOT NULL, "
            + "scannedCNT TEXT NOT NULL, "
            + "itemStatus INTEGER DEFAULT " + ItemStatus.NOT_RECEIVED.getStatusIdentifier() + ", "
            + "receivedType INTEGER DEFAULT " + ReceivedType.DEFAULT.getTypeIdentifier() + ", "
            + "invoiceNumber TEXT" + ");";

    /**
     * Quantities are stored as TEXT, so each is cast before SUM to add numbers rather than
     * strings. itemStatus is RECEIVED when the integer sum of statuses divided by two equals the
     * row count, for example 3 rows summing 6 or 7 both give 3. It is NOT_RECEIVED when that sum
     * is 0 or less and PARTIAL otherwise, and it is emitted as a quoted text literal. receivedType
     * checks the concatenated types for the character 1 before 0: "0,1" gives SHORT, "0,2" gives
     * DEFAULT, "2,2" gives FULL. MIN(_id) gives each group the _id of its lowest row.
     */
    private final static String CREATE_SHIPMENT_VIEW = "CREATE VIEW IF NOT EXISTS shipment AS "
            + "SELECT shipment_temp.shipmentID AS shipmentID, " + "shipment_temp.accountID AS accountID, "
            + "shipment_temp.receivedQTY AS receivedQTY, " + "shipment_temp.shippedQTY AS shippedQTY, "
            + "shipment_temp.scannedCNT AS scannedCNT, " + "shipment_temp.receivedCALC AS receivedCALC, "
            + "(CASE " + "WHEN shipment_temp.itemStatusAggregate <= 0 THEN '"
            + ItemStatus.NOT_RECEIVED.getStatusIdentifier() + "' " + " " + "WHEN (shipment_temp.itemStatusAggregate / 2) = shipment_temp.itemCount THEN '"
            + ItemStatus.RECEIVED.getStatusIdentifier() + "' " + " " + "ELSE '" + ItemStatus.PARTIAL.getStatusIdentifier()
            + "' " + "END) AS itemStatus, " + "(CASE " + "WHEN shipment_temp.receivedTypeConcat LIKE '%1%' THEN "
            + ReceivedType.SHORT.getTypeIdentifier() + " " + " "
            + "WHEN shipment_temp.receivedTypeConcat LIKE '%0%' THEN "
            + ReceivedType.DEFAULT.getTypeIdentifier() + " " + " " + "ELSE " + ReceivedType.FULL.getTypeIdentifier() + " "
            + "END) AS receivedType, " + "shipment_temp._id AS _id FROM " + "(" + "SELECT DISTINCT "
            + "shipmentID, accountID, " + "          SUM(CAST(receivedQTY AS NUMBER)) AS receivedQTY, "
            + "          SUM(CAST(shippedQTY AS NUMBER)) AS shippedQTY, " + "          SUM(CAST(scannedCNT AS NUMBER)) AS scannedCNT, "
            + "          (SUM(CAST(receivedQTY AS NUMBER)) + SUM(CAST(scannedCNT AS NUMBER))) AS receivedCALC, "
            + "          SUM(itemStatus) AS itemStatusAggregate, " + "          GROUP_CONCAT(receivedType) AS receivedTypeConcat, "
            + "          COUNT(containerLineID) AS itemCount, " + "          MIN(_id) AS _id " + "      FROM receiving "
            + "      GROUP BY shipmentID, accountID" + ")" + "       AS shipment_temp ORDER BY shipment_temp.shipmentID DESC;";

    /**
     * Uses the same status and type rules as the shipment view but groups by invoiceNumber and
     * accountID. Rows whose invoiceNumber is null therefore collapse into a single group per
     * account.
     */
    private final static String CREATE_INVOICE_VIEW = "CREATE VIEW IF NOT EXISTS invoice AS "
            + "SELECT invoice_temp.invoiceNumber AS invoiceNumber, " + "invoice_temp.accountID AS accountID, "
            + "invoice_temp.receivedQTY AS receivedQTY, " + "invoice_temp.shippedQTY AS shippedQTY, "
            + "invoice_temp.scannedCNT AS scannedCNT, " + "invoice_temp.receivedCALC AS receivedCALC, "
            + "(CASE " + "WHEN invoice_temp.itemStatusAggregate <= 0 THEN '"
            + ItemStatus.NOT_RECEIVED.getStatusIdentifier() + "' " + " " + "WHEN (invoice_temp.itemStatusAggregate / 2) = invoice_temp.itemCount THEN '"
            + ItemStatus.RECEIVED.getStatusIdentifier() + "' " + " " + "ELSE '" + ItemStatus.PARTIAL.getStatusIdentifier()
            + "' " + "END) AS itemStatus, " + "(CASE " + "WHEN invoice_temp.receivedTypeConcat LIKE '%1%' THEN "
            + ReceivedType.SHORT.getTypeIdentifier() + " " + " "
            + "WHEN invoice_temp.receivedTypeConcat LIKE '%0%' THEN "
            + ReceivedType.DEFAULT.getTypeIdentifier() + " " + " " + "ELSE " + ReceivedType.FULL.getTypeIdentifier() + " "
            + "END) AS receivedType, " + "invoice_temp._id AS _id FROM " + "(" + "SELECT DISTINCT "
            + "invoiceNumber, accountID, " + "          SUM(CAST(receivedQTY AS NUMBER)) AS receivedQTY, "
            + "          SUM(CAST(shippedQTY AS NUMBER)) AS shippedQTY, " + "          SUM(CAST(scannedCNT AS NUMBER)) AS scannedCNT, "
            + "          (SUM(CAST(receivedQTY AS NUMBER)) + SUM(CAST(scannedCNT AS NUMBER))) AS receivedCALC, "
            + "          SUM(itemStatus) AS itemStatusAggregate, " + "          GROUP_CONCAT(receivedType) AS receivedTypeConcat, "
            + "          COUNT(containerLineID) AS itemCount, " + "          MIN(_id) AS _id " + "      FROM receiving "
            + "      GROUP BY invoiceNumber, accountID" + ")"
            + "       AS invoice_temp ORDER BY invoice_temp.invoiceNumber DESC;";

    /**
     * containerType is selected but not grouped on, so SQLite fills it from one of the group's
     * rows. This view has no ORDER BY, unlike the shipment and invoice views.
     */
    private final static String CREATE_CONTAINER_VIEW = "CREATE VIEW IF NOT EXISTS container AS "
            + "SELECT container_temp.containerID AS containerID, " + "container_temp.shipmentID AS shipmentID, "
            + "container_temp.accountID AS accountID, " + "container_temp.containerType AS containerType, "
            + "container_temp.receivedQTY AS receivedQTY, " + "container_temp.shippedQTY AS shippedQTY, "
            + "container_temp.scannedCNT AS scannedCNT, " + "container_temp.receivedCALC AS receivedCALC, "
            + "(CASE " + "WHEN container_temp.itemStatusAggregate <= 0 THEN '"
            + ItemStatus.NOT_RECEIVED.getStatusIdentifier() + "' " + " " + "WHEN (container_temp.itemStatusAggregate / 2) = container_temp.itemCount THEN '"
            + ItemStatus.RECEIVED.getStatusIdentifier() + "' " + " " + "ELSE '" + ItemStatus.PARTIAL.getStatusIdentifier()
            + "' " + "END) AS itemStatus, " + "(CASE " + "WHEN container_temp.receivedTypeConcat LIKE '%1%' THEN "
            + ReceivedType.SHORT.getTypeIdentifier() + " " + " "
            + "WHEN container_temp.receivedTypeConcat LIKE '%0%' THEN "
            + ReceivedType.DEFAULT.getTypeIdentifier() + " " + " " + "ELSE " + ReceivedType.FULL.getTypeIdentifier() + " "
            + "END) AS receivedType, " + "container_temp._id AS _id FROM " + "(" + "SELECT DISTINCT "
            + "containerID, shipmentID, accountID, containerType, " + "SUM(CAST(receivedQTY AS NUMBER)) AS receivedQTY, "
            + "SUM(CAST(shippedQTY AS NUMBER)) AS shippedQTY, " + "SUM(CAST(scannedCNT AS NUMBER)) AS scannedCNT, "
            + "(SUM(CAST(receivedQTY AS NUMBER)) + SUM(CAST(scannedCNT AS NUMBER))) AS receivedCALC, "
            + "SUM(itemStatus) AS itemStatusAggregate, " + "GROUP_CONCAT(receivedType) AS receivedTypeConcat, "
            + "COUNT(containerLineID) AS itemCount, " + "MIN(_id) AS _id " + "FROM receiving "
            + "GROUP BY containerID, shipmentID, accountID" + ") " + "AS container_temp;";

    /**
     * Works like the container view, but groups by invoiceNumber instead of shipmentID, so one
     * container split across invoices yields one row per invoice.
     */
    private final static String CREATE_INVOICE_CONTAINER_VIEW = "CREATE VIEW IF NOT EXISTS invoicecontainer AS "
            + "SELECT invoicecontainer_temp.containerID AS containerID, "
            + "invoicecontainer_temp.invoiceNumber AS invoiceNumber, "
            + "invoicecontainer_temp.accountID AS accountID, "
            + "invoicecontainer_temp.containerType AS containerType, "
            + "invoicecontainer_temp.receivedQTY AS receivedQTY, "
            + "invoicecontainer_temp.shippedQTY AS shippedQTY, "
            + "invoicecontainer_temp.scannedCNT AS scannedCNT, "
            + "invoicecontainer_temp.receivedCALC AS receivedCALC, "
            + "(CASE " + "WHEN invoicecontainer_temp.itemStatusAggregate <= 0 THEN '"
            + ItemStatus.NOT_RECEIVED.getStatusIdentifier()
            + "' "
            + " "
            + "WHEN (invoicecontainer_temp.itemStatusAggregate / 2) = invoicecontainer_temp.itemCount THEN '"
            + ItemStatus.RECEIVED.getStatusIdentifier() + "' " + " " + "ELSE '"
            + ItemStatus.PARTIAL.getStatusIdentifier() + "' " + "END) AS itemStatus, "
            + "(CASE " + "WHEN invoicecontainer_temp.receivedTypeConcat LIKE '%1%' THEN "
            + ReceivedType.SHORT.getTypeIdentifier() + " " + " "
            + "WHEN invoicecontainer_temp.receivedTypeConcat LIKE '%0%' THEN "
            + ReceivedType.DEFAULT.getTypeIdentifier() + " " + " " + "ELSE "
            + ReceivedType.FULL.getTypeIdentifier() + " " + "END) AS receivedType, "
            + "invoicecontainer_temp._id AS _id FROM " + "(" + "SELECT DISTINCT "
            + "containerID, invoiceNumber, accountID, containerType, "
            + "SUM(CAST(receivedQTY AS NUMBER)) AS receivedQTY, "
            + "SUM(CAST(shippedQTY AS NUMBER)) AS shippedQTY, "
            + "SUM(CAST(scannedCNT AS NUMBER)) AS scannedCNT, "
            + "(SUM(CAST(receivedQTY AS NUMBER)) + SUM(CAST(scannedCNT AS NUMBER))) AS receivedCALC, "
            + "SUM(itemStatus) AS itemStatusAggregate, " + "GROUP_CONCAT(receivedType) AS receivedTypeConcat, "
            + "COUNT(containerLineID) AS itemCount, " + "MIN(_id) AS _id " + "FROM receiving "
            + "GROUP BY containerID, invoiceNumber, accountID" + ") "
            + "AS invoicecontainer_temp;";

    /**
     * Performs no grouping, so it yields one row per receiving row. Only shippedQTY is cast;
     * receivedQTY and scannedCNT stay as stored text, while receivedCALC is their numeric sum for
     * that single row.
     */
    private final static String CREATE_ITEM_VIEW = "CREATE VIEW IF NOT EXISTS item AS "
            + "SELECT item_temp.item AS item, " + "item_temp.containerLineID AS containerLineID, "
            + "item_temp.containerID AS containerID, " + "item_temp.shipmentID AS shipmentID, "
            + "item_temp.accountID AS accountID, " + "item_temp.receivedQTY AS receivedQTY, "
            + "item_temp.shippedQTY AS shippedQTY, " + "item_temp.scannedCNT AS scannedCNT, "
            + "item_temp.receivedCALC AS receivedCALC, " + "item_temp._id AS _id, "
            + "item_temp.itemStatus AS itemStatus, " + "item_temp.receivedType AS receivedType, "
            + "item_temp.invoiceNumber AS invoiceNumber, " + "item_temp.containerType AS containerType FROM " + "("
            + "SELECT item, containerLineID, containerID, shipmentID, accountID, receivedQTY, "
            + "CAST(shippedQTY AS NUMBER) AS shippedQTY, " + "scannedCNT, "
            + "(CAST(receivedQTY AS NUMBER) + CAST(scannedCNT AS NUMBER)) AS receivedCALC, "
            + "itemStatus, " + "receivedType, " + "_id, " + "invoiceNumber, " + "containerType FROM receiving"
            + ") " + "AS item_temp;";

    /**
     * ALTER TABLE ADD COLUMN appends the column at the end with no default, so existing rows read
     * null here until written.
     */
    protected final String UPGRADE_RECEIVING_TO_VERSION_TWO_INVOICE_NUMBER =
            "ALTER TABLE receiving ADD COLUMN invoiceNumber TEXT;";

    protected final String UPGRADE_RECEIVING_TO_VERSION_TWO_CONTAINER_TYPE =
            "ALTER TABLE receiving ADD COLUMN containerType TEXT;";

    public ReceivingDbHelper(final Context context) {
        // Passes no cursor factory, so queries return the platform's default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        // The table is created first because every view selects from it.
        database.execSQL(CREATE_RECEIVING_TABLE_v2);
        database.execSQL(CREATE_SHIPMENT_VIEW);
        database.execSQL(CREATE_CONTAINER_VIEW);
        database.execSQL(CREATE_ITEM_VIEW);
        database.execSQL(CREATE_INVOICE_VIEW);
        database.execSQL(CREATE_INVOICE_CONTAINER_VIEW);
    }

    /**
     * Drops the receiving table including its views.
     *
     * @param database
     */
    public void dropReceivingTable(final SQLiteDatabase database) {
        // A null or read-only handle makes this a silent no-op, so callers get no signal that
        // nothing was dropped.
        if (database == null || database.isReadOnly()) {
            return;
        }
        // All five views are dropped before the table they read from.
        database.execSQL("DROP VIEW IF EXISTS shipment");
        database.execSQL("DROP VIEW IF EXISTS container");
        database.execSQL("DROP VIEW IF EXISTS item");
        database.execSQL("DROP VIEW IF EXISTS invoice");
        database.execSQL("DROP VIEW IF EXISTS invoicecontainer");
        database.execSQL(" DROP TABLE IF EXISTS receiving;");
    }

    /**
     * Drops and recreates the receiving table and its views in a transaction.
     *
     * @param database
     * @return -1 upon error, 1 upon success
     */
    public int reformReceivingTableTransaction(SQLiteDatabase database) {
        // Reports -1 without touching the database, the same code returned when a statement fails.
        if (database == null || database.isReadOnly()) {
            return -1;
        }
        try {
            // Drop and create share one transaction, so a failure in onCreate also undoes the drop
            // and leaves the old table and its data in place.
            database.beginTransaction();
            dropReceivingTable(database);
            onCreate(database);
            database.setTransactionSuccessful();
        } catch (final SQLException e) {
            // Only android.database.SQLException is caught here; any other runtime exception still
            // propagates, after the finally block has ended the transaction.
            CrashlyticsWrapper.logException(e);
            return -1;
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls it back; this runs
            // before either return value reaches the caller.
            database.endTransaction();
        }
        return 1;
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        Log.w(ReceivingDbHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion
                + ", which will destroy all old data");

        try {
            // The in-place path applies only to an exact 1 to 2 step; it keeps existing rows and
            // adds the two new columns.
            if (oldVersion == 1 && newVersion == 2) {
                // The invoice and invoicecontainer views are not dropped here, and their create
                // statements use IF NOT EXISTS, so an existing view with either name is kept
                // unchanged.
                database.execSQL("DROP VIEW IF EXISTS shipment");
                database.execSQL("DROP VIEW IF EXISTS container");
                database.execSQL("DROP VIEW IF EXISTS item");
                // Columns are added only after the dependent views are gone, and the views are
                // recreated afterwards, so the item view can select invoiceNumber and
                // containerType.
                database.execSQL(UPGRADE_RECEIVING_TO_VERSION_TWO_INVOICE_NUMBER);
                database.execSQL(UPGRADE_RECEIVING_TO_VERSION_TWO_CONTAINER_TYPE);
                database.execSQL(CREATE_SHIPMENT_VIEW);
                database.execSQL(CREATE_CONTAINER_VIEW);
                database.execSQL(CREATE_ITEM_VIEW);
                database.execSQL(CREATE_INVOICE_VIEW);
                database.execSQL(CREATE_INVOICE_CONTAINER_VIEW);
            } else {
                // Any other version change rebuilds the table from scratch
                dropReceivingTable(database);
                // Recreates the table with the current layout and all five views, leaving it
                // empty.
                onCreate(database);
            }
        } catch (final Exception e) {
            // Exceptions are logged and rethrown, so the upgrade is rolled back and the new
            // version is not recorded when a step failed.
            CrashlyticsWrapper.logException(e);
            throw new RuntimeException(e);
        }
    }
}
