/*
 * Drives the product catalogue sync through the app's screens and services under Robolectric. The
 * sync service's check mode posts system notification 1, tapping it opens the notifications
 * screen, tapping the row starts update mode, and the products database then fills from a paged
 * delta feed. Progress lives in the shared preferences' last baseline time, which moves to a group
 * only once every page of that group has arrived. Other tests open an order or an inventory
 * location and check that the detail download services store Realm models under the right account.
 * AppFlowSupport supplies startAppAndLogIn, startedService, handle, idle, column and
 * startedActivity, while local helpers tap notifications and rows by their text.
 */
package com.welrabex.orderexpress.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.AppFlowSupport;
import com.welrabex.orderexpress.activity.InventoryActivity;
import com.welrabex.orderexpress.activity.InventoryItemsActivity;
import com.welrabex.orderexpress.activity.InventoryLocationActivity;
import com.welrabex.orderexpress.activity.NotificationsActivity;
import com.welrabex.orderexpress.activity.OrderDetailActivity;
import com.welrabex.orderexpress.activity.OrdersActivity;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.common.NotificationMgr;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.aws.AWSAPIUtility;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.InventoryContract.Inventory;
import com.welrabex.orderexpress.provider.InventoryContract.InventoryItem;
import com.welrabex.orderexpress.provider.InventoryContract.InventoryLocation;
import com.welrabex.orderexpress.provider.NotificationsContract.Notifications;
import com.welrabex.orderexpress.provider.OrdersContract.OrderCandidate;
import com.welrabex.orderexpress.provider.OrdersContract.OrderItem;
import com.welrabex.orderexpress.provider.ProductsContract.ProductEntry;
import com.welrabex.orderexpress.provider.ProductsDbHelper;
import com.welrabex.orderexpress.realm.DefaultRealm;
import com.welrabex.orderexpress.realm.model.InventoryProductDetailModel;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/**
 * The product catalogue sync (the launcher's check, the notification's download command and the
 * delta feed) and the product detail downloads of the order and inventory screens.
 */
public class CatalogueSyncJobsTest extends AppFlowSupport {

    /**
     * The order user's ship-to account; detail downloads must tag their stored rows with it.
     */
    private static final String ORDER_SHIP_TO = "5678-11111";
    /**
     * Baseline values of two delta groups. NOVEMBER is the newest group in the feed, so a complete
     * sync ends with it as the baseline.
     */
    private static final String JUNE = "1717200000000";
    private static final String NOVEMBER = "1730419200000";
    /**
     * Notification messages, matched as shown text on screen and as stored rows.
     */
    private static final String AVAILABLE = "A new product catalog is available.";
    private static final String UPDATED = "The product catalog is up to date.";

    /**
     * Each test starts with code 0426050, which later tests download, unknown to the catalogue.
     */
    @Before
    public void startWithTheBundledCatalogue() {
        // A process creates its content providers as it starts (Robolectric on first use): the
        // products provider copies the bundled products database, which is empty.
        assertEquals(0, context.getContentResolver().query(ProductEntry.buildBarcodeUri("0426050"), null, null, null, null).getCount());
    }

    @Test
    public void catalogueFillsFromAnEmptyProductsDatabase() throws Exception {
        // a code ordered while the catalogue did not know it
        ContentValues order = new ContentValues();
        // An order item whose CIN the empty catalogue cannot name, so the sync's renaming of
        // unknown items can be observed.
        order.put(OrderCandidate.NAME, "Weekly");
        long orderId = ContentUris.parseId(context.getContentResolver().insert(OrderCandidate.ORDER_CANDIDATE_URI, order));
        ContentValues unknown = new ContentValues();
        unknown.put(OrderItem.CIN, "2210041");
        unknown.put(OrderItem.NAME, "Unknown Item");
        unknown.put(OrderItem.QUANTITY, 1);
        context.getContentResolver().insert(OrderItem.buildOrderItemUri(orderId), unknown);

        // Handling the service started by the login, and waiting for the update broadcast, must
        // leave notification id 1 posted.
        startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        handle(startedService(SyncCloudDeltaService.class), NotificationMgr.UPDATE_NOTIFICATION_ACTION);
        NotificationsActivity notifications = tapNotification(1);

        // Tapping the row starts the sync service again, and the intent's mode extra must be
        // update mode.
        tapRow(notifications, AVAILABLE);
        Intent update = startedService(SyncCloudDeltaService.class);
        assertEquals(SyncCloudDeltaService.UPDATE_CATALOG_MODE, update.getStringExtra(SyncCloudDeltaService.SERVICE_MODE_KEY));
        handle(update, NotificationMgr.UPDATE_NOTIFICATION_ACTION);
        // The update also starts a deletion of the notification row, handled here so its broadcast
        // is consumed.
        handle(startedService(DeleteNotificationService.class), DeleteNotificationService.DELETE_NOTIFICATION_ACTION);

        // With no earlier baseline, all 31 products of the feed arrive.
        assertEquals(31, productCount());
        assertEquals("Lipitor", column(ProductEntry.buildBarcodeUri("2210041"), "trade_name", null).get(0));
        // the unknown item takes the product's name
        assertEquals(Arrays.asList("Lipitor"), column(OrderItem.buildOrderItemUri(orderId), "name", null));
        // The baseline moves to the newest group, and the screen swaps the available message for
        // the up-to-date one.
        assertEquals(NOVEMBER, SharedPreferencesManager.sharedInstance().getLastProductBaselineTime());
        assertTrue(shownTexts(notifications).contains(UPDATED));
        assertFalse(shownTexts(notifications).contains(AVAILABLE));
    }

    @Test
    public void aSecondSyncTakesOnlyTheDeltaAfterTheBaseline() throws Exception {
        // an earlier sync took the catalogue up to June
        SharedPreferencesManager.sharedInstance().setLastProductBaselineTime(JUNE);
        startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        handle(startedService(SyncCloudDeltaService.class), NotificationMgr.UPDATE_NOTIFICATION_ACTION);
        tapRow(tapNotification(1), AVAILABLE);
        // This second handle waits for the update run that the tap started.
        handle(startedService(SyncCloudDeltaService.class), NotificationMgr.UPDATE_NOTIFICATION_ACTION);

        // Only groups newer than the baseline arrive: 6 products, including code 3309110.
        assertEquals(6, productCount());
        assertEquals(1, column(ProductEntry.buildBarcodeUri("3309110"), "_id", null).size());
        assertEquals(NOVEMBER, SharedPreferencesManager.sharedInstance().getLastProductBaselineTime());
        // nothing is newer now: the next check offers nothing
        sync(SyncCloudDeltaService.CHECK_FOR_NEW_MODE);
        assertNull(shadowOf(notificationManager()).getNotification(1));
    }

    @Test
    public void openingAnOrderDownloadsTheDetailsOfItsItems() throws Exception {
        ContentValues order = new ContentValues();
        order.put(OrderCandidate.NAME, "Weekly");
        order.put(OrderCandidate.ACCOUNT_ID, ORDER_SHIP_TO);
        long orderId = ContentUris.parseId(context.getContentResolver().insert(OrderCandidate.ORDER_CANDIDATE_URI, order));
        ContentValues item = new ContentValues();
        item.put(OrderItem.CIN, "0426050");
        item.put(OrderItem.NAME, "Amoxicillin");
        item.put(OrderItem.QUANTITY, 2);
        context.getContentResolver().insert(OrderItem.buildOrderItemUri(orderId), item);

        OrdersActivity orders = (OrdersActivity) startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        // idle lets the orders list load before its row is tapped.
        idle();
        tapRow(orders, "Weekly");
        startedActivity(orders, OrderDetailActivity.class);
        // Opening the detail screen starts the detail download, whose success list holds only the
        // order's CIN.
        assertEquals(Arrays.asList("0426050"), handle(startedService(ProductDetailDownloadService.class),
                ProductDetailDownloadService.ACTION).getStringArrayListExtra(ProductDetailDownloadService.SUCCESS_CIN_LIST_KEY));

        // The downloaded details are stored in Realm under the order's account.
        ProductDetailModel details = realm().where(ProductDetailModel.class).equalTo("productNumber", "0426050").findFirst();
        assertEquals(ORDER_SHIP_TO, details.getAccount());
        assertEquals("500 mg", details.getStrength());
    }

    @Test
    public void openingAnInventoryLocationDownloadsTheDetailsOfItsItems() throws Exception {
        OrdersActivity orders = (OrdersActivity) startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        ContentValues inventory = new ContentValues();
        inventory.put(Inventory.NAME, "Shelf count");
        // The inventory's accountKey is the encrypted store's row id for the ship-to, not the
        // account number itself.
        inventory.put("accountKey", column(EncryptedContract.Account.ACCOUNT_URI, "_id", "accountNo = ?", ORDER_SHIP_TO).get(0));
        long inventoryId = ContentUris.parseId(context.getContentResolver().insert(Inventory.getInventoryUri(), inventory));
        ContentValues location = new ContentValues();
        location.put(InventoryLocation.NAME, "Front");
        long locationId = ContentUris.parseId(context.getContentResolver()
                .insert(InventoryLocation.getLocationUriWithInventoryID(inventoryId), location));
        ContentValues item = new ContentValues();
        item.put(InventoryItem.CIN, "2210041");
        item.put(InventoryItem.NAME, "Lipitor");
        item.put(InventoryItem.QUANTITY_TYPE, "FULL");
        context.getContentResolver().insert(InventoryItem.getInventoryItemUriWithInventoryAndLocation(inventoryId, locationId), item);

        // the drawer's row of the inventory screen (no CIM row for this user)
        orders.drawerManager.selectItem(orders.drawerManager.getSelectionPositionWithCIMOffset(DrawerManager.INVENTORY));
        InventoryActivity inventories = startedActivity(orders, InventoryActivity.class);
        idle();
        tapRow(inventories, "Shelf count");
        InventoryLocationActivity locations = startedActivity(inventories, InventoryLocationActivity.class);
        idle();
        tapRow(locations, "Front");
        startedActivity(locations, InventoryItemsActivity.class);
        // the screen asks once more when it has read the inventory's account
        Intent download;
        do {
            download = startedService(InventoryItemDetailsDownloadService.class);
        } while (download.getBundleExtra(InventoryItemDetailsDownloadService.BUNDLE_KEY)
                .getString(InventoryItemDetailsDownloadService.ACCOUNT_KEY) == null);
        // The request that carries the account succeeds for the location's only CIN.
        assertEquals(Arrays.asList("2210041"), handle(download, InventoryItemDetailsDownloadService.ACTION)
                .getStringArrayListExtra(InventoryItemDetailsDownloadService.SUCCESS_CIN_LIST_KEY));

        InventoryProductDetailModel details = realm().where(InventoryProductDetailModel.class).equalTo("productNumber", "2210041").findFirst();
        assertEquals(ORDER_SHIP_TO, details.getAccount());
        // The inventory detail model keeps the net price as text.
        assertEquals("310.25", details.getNetPrice());

        // an item added to the open location has its details asked for under the same account
        shadowOf(context).clearStartedServices();
        // Reuses the values with a new CIN and inserts through the open location's URI.
        item.put(InventoryItem.CIN, "0426050");
        item.put(InventoryItem.NAME, "Amoxicillin");
        context.getContentResolver().insert(InventoryItem.getInventoryItemUriWithInventoryAndLocation(inventoryId, locationId), item);
        // After idle, the open screen sees the insert and asks for details with the account it
        // already read, so this first request carries it.
        idle();
        download = startedService(InventoryItemDetailsDownloadService.class);
        assertEquals(ORDER_SHIP_TO, download.getBundleExtra(InventoryItemDetailsDownloadService.BUNDLE_KEY)
                .getString(InventoryItemDetailsDownloadService.ACCOUNT_KEY));
    }

    @Test
    public void theBaselineIsTheNewerOfTheBundledCatalogueTimeAndTheLastSync() throws Exception {
        // Adds a baseline table with one build time row set to JUNE, so the products database
        // reports a build time.
        SQLiteDatabase products = new ProductsDbHelper(context).getWritableDatabase();
        products.execSQL("create table product_baseline (_id integer primary key, build_time text)");
        products.execSQL("insert into product_baseline (_id, build_time) values (1, ?)", new Object[]{JUNE});

        // the catalogue was built in June: only November's group is taken, and becomes the baseline
        sync(SyncCloudDeltaService.UPDATE_CATALOG_MODE);
        // The same 6 products arrive as in a sync from a stored JUNE baseline.
        assertEquals(6, productCount());
        assertEquals(NOVEMBER, SharedPreferencesManager.sharedInstance().getLastProductBaselineTime());

        // the stored November baseline, not the older build time, is what the check asks after
        sync(SyncCloudDeltaService.CHECK_FOR_NEW_MODE);
        assertNull(shadowOf(notificationManager()).getNotification(1));
    }

    @Test
    public void theDeltaFeedIsPagedAndAGroupCountsOnlyWhenAllItsPagesArrived() throws Exception {
        // Records each request path. The one-element array lets the handler lambda see the flag
        // change between runs.
        List<String> asked = new ArrayList<>();
        boolean[] failSecondNovemberPage = {true};
        // A loopback server on a free port forwards each request to the backend, recording it and
        // failing one page on demand.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            String request = exchange.getRequestURI().toString();
            asked.add(request);
            // While the flag is set, only NOVEMBER's page asked with lastKey=4, its second page,
            // fails.
            boolean fail = failSecondNovemberPage[0] && request.contains("/pharmaproductdelta/" + NOVEMBER + "?lastKey=4");
            byte[] body = new byte[0];
            if (!fail) {
                // Relays the same path and query to the backend and returns its body unchanged.
                try (InputStream in = new URL("http://127.0.0.1:" + backend.port() + request).openStream()) {
                    body = in.readAllBytes();
                }
            }
            // A length of -1 tells the server no body follows; a failed page gets status 500.
            exchange.sendResponseHeaders(fail ? 500 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        proxy.start();
        // Points the delta endpoint at the proxy so every page passes through it.
        AWSAPIUtility.setDeltaProductEndpoint("http://127.0.0.1:" + proxy.getAddress().getPort() + "/oe_local");
        try {
            sync(SyncCloudDeltaService.UPDATE_CATALOG_MODE);
            // 22 items in pages of 4, each asked with the key the page before returned
            List<String> firstGroup = new ArrayList<>();
            for (String request : asked) {
                if (request.contains("/pharmaproductdelta/1704067200000")) {
                    firstGroup.add(request.substring(request.indexOf('?')));
                }
            }
            assertEquals(Arrays.asList("?lastKey=0", "?lastKey=4", "?lastKey=8", "?lastKey=12", "?lastKey=16", "?lastKey=20"), firstGroup);
            // November's second page failed: its first page stays, the baseline stays at June
            assertEquals(22 + 3 + 4, productCount());
            assertEquals(JUNE, SharedPreferencesManager.sharedInstance().getLastProductBaselineTime());
            // The stored list still offers the catalogue, and system notification 1 now reports
            // the failure.
            assertEquals(Arrays.asList(AVAILABLE), notificationMessages());
            assertEquals("Unable to download the catalog.",
                    shadowOf(shadowOf(notificationManager()).getNotification(1)).getContentText());

            // the retry starts November again; its saved items are not added twice
            failSecondNovemberPage[0] = false;
            // The retry adds only NOVEMBER's remaining 2 products, reaching 31, and moves the
            // baseline to NOVEMBER.
            sync(SyncCloudDeltaService.UPDATE_CATALOG_MODE);
            assertEquals(31, productCount());
            assertEquals(NOVEMBER, SharedPreferencesManager.sharedInstance().getLastProductBaselineTime());
        } finally {
            // Stopping the proxy in finally keeps a failed assertion from leaving the port bound.
            proxy.stop(0);
        }
    }

    @Test
    public void theDownloadCommandFollowsTheNetworkType() throws Exception {
        startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        handle(startedService(SyncCloudDeltaService.class), NotificationMgr.UPDATE_NOTIFICATION_ACTION);
        NotificationsActivity notifications = tapNotification(1);

        // mobile data: the user is asked first
        System.setProperty("networkConnectValue", "1");
        // Discards services already started, so the checks below see only what the tap starts.
        drainStartedServices();
        tapRow(notifications, AVAILABLE);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.product_update_data_warning_dialog_message), shadowOf(warning).getMessage());
        // Nothing starts until the warning is accepted.
        assertNull(startedService());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(SyncCloudDeltaService.UPDATE_CATALOG_MODE,
                startedService(SyncCloudDeltaService.class).getStringExtra(SyncCloudDeltaService.SERVICE_MODE_KEY));

        // no connection: nothing starts, the user is told to connect
        System.setProperty("networkConnectValue", "-1");
        drainStartedServices();
        tapRow(notifications, AVAILABLE);
        assertEquals(context.getString(R.string.data_connect_error_dialog_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // With no connection, the tap shows the connect message and starts no service.
        assertNull(startedService());
    }

    /** Runs the sync service in the mode as the system would. */
    private void sync(String mode) {
        // Calls onHandleIntent directly on the test thread, so the whole run finishes before sync
        // returns; idle then runs what the run posted.
        Intent intent = new Intent(context, SyncCloudDeltaService.class).putExtra(SyncCloudDeltaService.SERVICE_MODE_KEY, mode);
        Robolectric.buildIntentService(SyncCloudDeltaService.class, intent).create().get().onHandleIntent(intent);
        idle();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the system notification with the id: its content intent opens the notifications screen. */
    private NotificationsActivity tapNotification(int id) {
        // Reads the intent saved in the notification's PendingIntent and checks that it resolves
        // to the notifications screen before starting that screen with it.
        Intent tap = shadowOf(shadowOf(notificationManager()).getNotification(id).contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(), context.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        return Robolectric.buildActivity(NotificationsActivity.class, tap).setup().get();
    }

    /**
     * Messages of every stored notification row, in query order.
     */
    private List<String> notificationMessages() {
        return column(Notifications.NOTIFICATIONS_URI, Notifications.COLUMN_UI_MESSAGE, null);
    }

    /** Taps the list row (its swipe layout) that shows the text. */
    private static void tapRow(Activity activity, String text) {
        // Clicks the ancestor with id swipe, which handles the row's taps, rather than the text
        // view itself.
        View row = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " is not shown", row);
        while (row.getId() != R.id.swipe) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the string.
     * contentEquals compares against any CharSequence, including a Spannable.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Takes started services one by one until none is left.
     */
    private void drainStartedServices() {
        while (startedService() != null) {
            // passed over
        }
    }

    /**
     * Counts the rows of the products table through a new helper.
     */
    private long productCount() {
        return DatabaseUtils.queryNumEntries(new ProductsDbHelper(context).getReadableDatabase(), "products");
    }

    /**
     * Each call returns a Realm instance built from the app's configuration.
     */
    private static Realm realm() {
        return Realm.getInstance(DefaultRealm.getRealmConfiguration());
    }
}
