package com.welrabex.orderexpress.main;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.welrabex.orderexpress.entity.ReceivingViewDTO;
import com.welrabex.orderexpress.fragment.ContainerTabsFragment;
import com.welrabex.orderexpress.fragment.ShipmentTabsFragment;
import com.welrabex.orderexpress.provider.ReceivingContract;

/**
 * Projections, cursor loaders, display modes and cursor-to-ReceivingViewDTO mappers of the
 * receiving screens.
 *
 * Display modes: 0 invoice list, 1 shipment list, 2 container list of an invoice, 3 container list
 * of a shipment, 4 item list of an invoice container, 5 item list of a shipment container. Odd
 * modes are shipment modes.
 */
public final class ReceivingDataManager {

    /**
     * Taken from the fragments so the loaders query exactly the columns the fragments' views
     * expect.
     */
    static final String[] SHIPMENT_QUERY_COLUMNS = ShipmentTabsFragment.SHIPMENT_QUERY_COLUMNS;

    static final String[] INVOICE_QUERY_COLUMNS = ShipmentTabsFragment.INVOICE_QUERY_COLUMNS;

    /** Also the order of ReceivingScanHandler's CONTAINER_INDEX_ constants; index 5 is receivedType. */
    public static final String[] CONTAINER_QUERY_COLUMNS = ContainerTabsFragment.CONTAINER_QUERY_COLUMNS;

    /** CONTAINER_QUERY_COLUMNS with invoiceNumber in place of shipmentID. */
    public static final String[] INVOICE_CONTAINER_QUERY_COLUMNS = ContainerTabsFragment.INVOICE_CONTAINER_QUERY_COLUMNS;

    /** Every column mapItemCursorToDTO reads; the mappers read by name, not by position. */
    public static final String[] ITEM_QUERY_COLUMNS = {
            "_id",
            "accountID",
            "shipmentID",
            "invoiceNumber",
            "containerID",
            "containerType",
            "containerLineID",
            "item",
            "receivedQTY",
            "scannedCNT",
            "shippedQTY",
            "receivedType",
            "itemStatus"
    };

    /**
     * Static helpers only; never instantiated.
     */
    private ReceivingDataManager() {
    }

    /** Items of the manager's current container (modes 4 and 5). */
    public static Loader<Cursor> getCursorLoader(Context context, boolean isShipment,
                                                 ReceivingManager manager) {
        // Shipment mode filters by shipment id, invoice mode by invoice number. The selection
        // column below switches with it.
        String shipmentOrInvoice = isShipment ? manager.getCurrentShipmentID()
                : manager.getCurrentItemInvoiceNumber();
        // The argument order must match the placeholders: account, then shipment or invoice, then
        // container.
        return new CursorLoader(context,
                ReceivingContract.ItemEntry.ITEM_URI,
                ITEM_QUERY_COLUMNS,
                "accountID = ? AND " + (isShipment ? "shipmentID" : "invoiceNumber")
                        + " = ? AND containerID = ?",
                new String[]{manager.getCurrentAccountID(), shipmentOrInvoice,
                        manager.getCurrentContainerID()},
                null);
    }

    /**
     * Shipments or invoices (modes 0 and 1), or the containers of the manager's current shipment
     * or invoice (modes 2 and 3), whose itemStatus equals the loader id (an ItemStatus
     * identifier).
     */
    public static Loader<Cursor> getCursorLoader(Context context, int loaderId, boolean isShipment,
                                                 ReceivingManager manager) {
        // The loader id doubles as the status filter, so each status tab needs its own id. Loader
        // id 2 selects rows with itemStatus '2'.
        String status = String.valueOf(loaderId);
        String shipmentOrInvoice = isShipment ? manager.getCurrentShipmentID()
                : manager.getCurrentItemInvoiceNumber();

        // With no shipment or invoice chosen, the top-level list is loaded for every account.
        if (shipmentOrInvoice == null) {
            if (isShipment) {
                return new CursorLoader(context, ReceivingContract.ShipmentEntry.SHIPMENT_URI,
                        SHIPMENT_QUERY_COLUMNS, "itemStatus = ?", new String[]{status}, null);
            }
            return new CursorLoader(context, ReceivingContract.InvoiceEntry.INVOICE_URI,
                    INVOICE_QUERY_COLUMNS, "itemStatus = ?", new String[]{status}, null);
        }

        // Same order as the placeholders in both selections below.
        String[] selectionArgs = {manager.getCurrentAccountID(), shipmentOrInvoice, status};
        if (isShipment) {
            return new CursorLoader(context, ReceivingContract.ContainerEntry.CONTAINER_URI,
                    CONTAINER_QUERY_COLUMNS,
                    "accountID = ? AND shipmentID = ? AND itemStatus = ?", selectionArgs, null);
        }
        return new CursorLoader(context, ReceivingContract.InvoiceContainerEntry.INVOICE_CONTAINER_URI,
                INVOICE_CONTAINER_QUERY_COLUMNS,
                "accountID = ? AND invoiceNumber = ? AND itemStatus = ?", selectionArgs, null);
    }

    /** The display mode that matches the levels selected in the manager. */
    public static int getDisplayModeFromReceivingManager(ReceivingManager manager,
                                                         boolean isShipment) {
        // Shipment modes are the odd ones. A shipment with a container chosen gives 1 + 4 = 5; an
        // invoice with only its number chosen gives 0 + 2 = 2.
        int base = isShipment ? 1 : 0;
        // The container is checked first, so a leftover container id keeps the item level even
        // after the shipment or invoice is cleared.
        if (manager.getCurrentContainerID() != null) {
            return base + 4;
        }
        String shipmentOrInvoice = isShipment ? manager.getCurrentShipmentID()
                : manager.getCurrentItemInvoiceNumber();
        if (shipmentOrInvoice != null) {
            return base + 2;
        }
        return base;
    }

    public static boolean isShipmentTypeDisplayMode(int displayMode) {
        return displayMode == 1 || displayMode == 3 || displayMode == 5;
    }

    public static boolean isContainerListLevelDisplayMode(int displayMode) {
        return displayMode == 2 || displayMode == 3;
    }

    public static boolean isItemListLevelDisplayMode(int displayMode) {
        return displayMode == 4 || displayMode == 5;
    }

    /*
     * The mappers always return a new DTO: callers keep the DTO they were handed earlier (click
     * listeners, the quantity being edited), so the one passed in is never refilled.
     */

    /** An item row (ITEM_QUERY_COLUMNS). The trade name is not in the table. */
    public static ReceivingViewDTO mapItemCursorToDTO(ReceivingViewDTO dto, Cursor cursor) {
        ReceivingViewDTO result = new ReceivingViewDTO();
        result.set_ID(getLong(cursor, "_id"));
        result.setAccountID(getString(cursor, "accountID"));
        result.setShipmentID(getString(cursor, "shipmentID"));
        result.setInvoiceNumber(getString(cursor, "invoiceNumber"));
        result.setContainerID(getString(cursor, "containerID"));
        result.setContainerType(getString(cursor, "containerType"));
        result.setContainerLineID(getString(cursor, "containerLineID"));
        result.setItem(getString(cursor, "item"));
        result.setReceivedQTY(getString(cursor, "receivedQTY"));
        result.setScannedCNT(getString(cursor, "scannedCNT"));
        result.setShippedQTY(getString(cursor, "shippedQTY"));
        // Read as ints. A column absent from the cursor gives 0 rather than an exception.
        result.setReceivedType(getInt(cursor, "receivedType"));
        result.setItemStatus(getInt(cursor, "itemStatus"));
        return result;
    }

    /** A shipment row (mode 1); the received quantity shown is receivedCALC. */
    public static ReceivingViewDTO mapShipmentCursorToDTO(ReceivingViewDTO dto, Cursor cursor) {
        // Summary rows carry receivedCALC, which goes into the received quantity in place of
        // receivedQTY.
        ReceivingViewDTO result = mapSummaryRow(cursor);
        result.setShipmentID(getString(cursor, "shipmentID"));
        return result;
    }

    /**
     * An invoice row (mode 0). The invoice number also goes into shipmentID, which
     * ReceivingCameraAdapter prints as the invoice.
     */
    public static ReceivingViewDTO mapInvoiceCursorToDTO(ReceivingViewDTO dto, Cursor cursor) {
        ReceivingViewDTO result = mapSummaryRow(cursor);
        String invoiceNumber = getString(cursor, "invoiceNumber");
        result.setInvoiceNumber(invoiceNumber);
        result.setShipmentID(invoiceNumber);
        return result;
    }

    /** A container row of a shipment (mode 3). */
    public static ReceivingViewDTO mapShipmentContainerCursorToDTO(ReceivingViewDTO dto, Cursor cursor) {
        ReceivingViewDTO result = mapContainerRow(cursor);
        result.setShipmentID(getString(cursor, "shipmentID"));
        return result;
    }

    /** A container row of an invoice (mode 2). */
    public static ReceivingViewDTO mapInvoiceContainerCursorToDTO(ReceivingViewDTO dto, Cursor cursor) {
        ReceivingViewDTO result = mapContainerRow(cursor);
        result.setInvoiceNumber(getString(cursor, "invoiceNumber"));
        return result;
    }

    private static ReceivingViewDTO mapContainerRow(Cursor cursor) {
        ReceivingViewDTO result = mapSummaryRow(cursor);
        result.setContainerID(getString(cursor, "containerID"));
        result.setContainerType(getString(cursor, "containerType"));
        return result;
    }

    /** Columns shared by the shipment, invoice and container projections. */
    private static ReceivingViewDTO mapSummaryRow(Cursor cursor) {
        ReceivingViewDTO result = new ReceivingViewDTO();
        result.set_ID(getLong(cursor, "_id"));
        result.setAccountID(getString(cursor, "accountID"));
        result.setReceivedQTY(getString(cursor, "receivedCALC"));
        result.setShippedQTY(getString(cursor, "shippedQTY"));
        result.setReceivedType(getInt(cursor, "receivedType"));
        return result;
    }

    private static String getString(Cursor cursor, String column) {
        // getColumnIndex returns -1 for a column not in the projection. The helpers then return a
        // default instead of throwing.
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // -1 rather than 0 so that a missing _id can't be taken for a real row id.
        return index < 0 ? -1L : cursor.getLong(index);
    }
}
