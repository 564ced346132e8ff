/*
 * Exercises the app's content providers through a ContentResolver under Robolectric, as screens
 * and services reach them. It covers orders and their items, accounts in the encrypted store,
 * receiving rows with their per-shipment totals, notifications recorded through NotificationMgr,
 * and barcode lookups of products. The single and count helpers each consume and close one cursor,
 * so every query result is read exactly once.
 */
package com.welrabex.orderexpress.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.welrabex.orderexpress.main.RobolectricTestBase;
import com.welrabex.orderexpress.common.NotificationMgr;
import com.welrabex.orderexpress.common.bo.NotificationBO;
import com.welrabex.orderexpress.provider.EncryptedContract.Account;
import com.welrabex.orderexpress.provider.MultipleProductsContract.MultipleProductEntry;
import com.welrabex.orderexpress.provider.NotificationsContract.Notifications;
import com.welrabex.orderexpress.provider.OrdersContract.OrderCandidate;
import com.welrabex.orderexpress.provider.OrdersContract.OrderItem;
import com.welrabex.orderexpress.provider.ProductsContract.ProductEntry;
import com.welrabex.orderexpress.provider.ReceivingContract.ShipmentEntry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Each store of the app through its provider's URIs, as the app's screens and services call them.
 */
public class DataStoresTest extends RobolectricTestBase {

    /**
     * The application context from Robolectric. Its resolver routes each URI to the provider
     * registered for the URI's authority.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Returns the column's string value from the first row and fails if the cursor is empty.
     * getColumnIndexOrThrow fails on an unknown column name instead of reading index -1. The
     * finally block closes the cursor even when the assertion throws.
     */
    private static String single(Cursor cursor, String column) {
        try {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the row count of a query and closes the cursor afterwards.
     */
    private static int count(Cursor cursor) {
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void ordersGetDefaultNamesAndRepeatedItemsAddUp() {
        // Inserting with empty values is accepted, and the provider fills in a numbered name. The
        // first order gets "Order 1" and the second "Order 2".
        Uri first = resolver.insert(OrderCandidate.ORDER_CANDIDATE_URI, new ContentValues());
        Uri second = resolver.insert(OrderCandidate.ORDER_CANDIDATE_URI, new ContentValues());
        assertEquals("Order 1", single(resolver.query(first, null, null, null, null), "name"));
        assertEquals("Order 2", single(resolver.query(second, null, null, null, null), "name"));

        // The inserted order's id is the last path segment of its URI, and it becomes part of the
        // item URI.
        long orderId = Long.parseLong(first.getLastPathSegment());
        ContentValues item = new ContentValues();
        item.put("cin", "1234567");
        item.put("quantity", 2);
        resolver.insert(OrderItem.buildOrderItemUri(orderId), item);
        // Reuses the same values, now with quantity 3, for the same CIN in the same order.
        item.put("quantity", 3);
        Uri itemUri = resolver.insert(OrderItem.buildOrderItemUri(orderId), item);
        // scan increment is the default rule: the second add lands on the same row
        assertEquals("5", itemUri.getLastPathSegment());
        // The returned URI ends in "5", matching 2 + 3, and the order holds a single item row.
        assertEquals(1, count(resolver.query(OrderItem.buildOrderItemUri(orderId), null, null, null, null)));

        ContentValues rename = new ContentValues();
        rename.put("name", "Weekly");
        // Updating through the order's own URI needs no selection and touches exactly one row.
        assertEquals(1, resolver.update(first, rename, null, null));
        assertEquals("Weekly", single(resolver.query(first, null, null, null, null), "name"));

        // The delete removes the first order, so the ORDER_CANDIDATE_URI query sees only the
        // second.
        assertEquals(1, resolver.delete(first, "_id = ?", new String[]{String.valueOf(orderId)}));
        assertEquals(1, count(resolver.query(OrderCandidate.ORDER_CANDIDATE_URI, null, null, null, null)));
    }

    @Test
    public void accountsAreKeptInTheEncryptedStore() {
        ContentValues account = new ContentValues();
        account.put("accountNo", "1234-56789");
        account.put("name", "Main Street Pharmacy");
        // Accounts go through the encrypted contract's URI. The lookup filters by account number
        // with a bound argument rather than text pasted into the SQL.
        Uri uri = resolver.insert(Account.ACCOUNT_URI, account);
        assertNotNull(uri);
        assertEquals("Main Street Pharmacy", single(resolver.query(Account.ACCOUNT_URI, null,
                "accountNo = ?", new String[]{"1234-56789"}, null), "name"));

        ContentValues alias = new ContentValues();
        alias.put("alias", "Main");
        // The update addresses rows by account number. The query after it has no filter, so it
        // relies on this being the only account row.
        assertEquals(1, resolver.update(Account.ACCOUNT_URI, alias, "accountNo = ?", new String[]{"1234-56789"}));
        assertEquals("Main", single(resolver.query(Account.ACCOUNT_URI, null, null, null, null), "alias"));
        assertEquals(1, resolver.delete(Account.ACCOUNT_URI, "accountNo = ?", new String[]{"1234-56789"}));
    }

    @Test
    public void receivingRowsAddUpPerShipment() {
        // Two container lines of shipment S1, each shipping 4 with none received. Quantities are
        // put as strings.
        ContentValues[] rows = new ContentValues[2];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put("accountID", "1234-56789");
            rows[i].put("shipmentID", "S1");
            rows[i].put("containerID", "C" + i);
            rows[i].put("containerLineID", "L" + i);
            rows[i].put("item", "100000" + i);
            rows[i].put("receivedQTY", "0");
            rows[i].put("shippedQTY", "4");
            rows[i].put("scannedCNT", "0");
        }
        // bulkInsert reports 2 rows. The shipment URI then yields one row whose shippedQTY is the
        // sum, 4 + 4 = "8".
        assertEquals(2, resolver.bulkInsert(ReceivingContract.BASE_URI, rows));
        assertEquals("8", single(resolver.query(ShipmentEntry.SHIPMENT_URI, null, null, null, null), "shippedQTY"));

        ContentValues received = new ContentValues();
        received.put("receivedQTY", "4");
        // Receiving 4 on container C0 raises the shipment's receivedQTY from 0 to 4, so the
        // shipment total follows updates to its rows.
        assertEquals(1, resolver.update(ReceivingContract.BASE_URI, received, "containerID = ?", new String[]{"C0"}));
        assertEquals("4", single(resolver.query(ShipmentEntry.SHIPMENT_URI, null, null, null, null), "receivedQTY"));
        // A null selection deletes every receiving row. Only a non-negative count is required,
        // after which the shipment query returns nothing.
        assertTrue(resolver.delete(ReceivingContract.BASE_URI, null, null) >= 0);
        assertEquals(0, count(resolver.query(ShipmentEntry.SHIPMENT_URI, null, null, null, null)));
    }

    @Test
    public void notificationsKeepOneRowPerMessage() {
        NotificationBO notification = new NotificationBO();
        notification.uiMessage = "A new catalog is available";
        NotificationMgr manager = new NotificationMgr(context);
        // The same message recorded twice must leave a single row.
        manager.recordNotification(notification);
        manager.recordNotification(notification);
        Cursor stored = resolver.query(Notifications.NOTIFICATIONS_URI, null, null, null, null);
        assertEquals(1, stored.getCount());
        // single closes the cursor stored. The row id read from it is set on the object so
        // removeNotification can address that row.
        notification.id = Integer.parseInt(single(stored, "_id"));
        manager.removeNotification(notification);
        assertEquals(0, count(resolver.query(Notifications.NOTIFICATIONS_URI, null, null, null, null)));
    }

    @Test
    public void productsAndMultipleProductsAreLookedUpByBarcode() {
        // the catalogue ships empty and fills from the server
        assertEquals(0, count(resolver.query(ProductEntry.buildBarcodeUri("00312345678906"), null, null, null, null)));

        // The 12-digit code goes to the multiple-products store. The empty lookup above used the
        // 14-digit padded form in the products store.
        ContentValues product = new ContentValues();
        product.put("barcode", "312345678906");
        product.put("cin", "1234567");
        product.put("trade_name", "Amoxil");
        // Insert and query use the same barcode URI, so the row is found by the code it was stored
        // under.
        assertNotNull(resolver.insert(MultipleProductEntry.buildBarcodeUri("312345678906"), product));
        assertEquals("Amoxil", single(resolver.query(MultipleProductEntry.buildBarcodeUri("312345678906"),
                null, null, null, null), "trade_name"));
    }
}
