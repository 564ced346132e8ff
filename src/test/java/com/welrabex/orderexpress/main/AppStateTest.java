/*
 * Checks the rules of the app's process-wide managers by driving them through the entry points
 * their callers use. These are the accounts service and LoginManager for the session, and the
 * select-list managers for multi-selection. Receiving goes through ReceivingDataManager and
 * ReceivingScanHandler, scanning through the order and inventory scan handlers, and sounds through
 * SoundHelper. Data goes in through the content provider URIs and comes back through loaders,
 * cursors and the managers' getters. The managers are singletons, so resetInMemoryState clears
 * them after each test, and the receiving test also calls it midway. ScanListener takes the place
 * of the screens that receive scan results.
 */
package com.welrabex.orderexpress.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.SoundPool;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.entity.ReceivingViewDTO;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.network.entity.account.ShipToResponse;
import com.welrabex.orderexpress.network.entity.account.UserSettings;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.OrdersContract.OrderCandidate;
import com.welrabex.orderexpress.provider.OrdersContract.OrderItem;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.scan.InventoryLocationScanHandler;
import com.welrabex.orderexpress.scan.OrderItemScanHandler;
import com.welrabex.orderexpress.scan.ReceivingScanHandler;
import com.welrabex.orderexpress.scan.ScanResult;
import com.welrabex.orderexpress.service.AccountsRetrievalService;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The rules of the main.* managers that the app's jobs rest on, through their callers.
 */
public class AppStateTest extends RobolectricTestBase {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    /**
     * The preference singleton the managers write through; tests read it back to see what a
     * manager stored.
     */
    private final SharedPreferencesManager preferences = SharedPreferencesManager.sharedInstance();

    /** The managers below live for the process, which here spans the tests. */
    @After
    public void resetInMemoryState() {
        // Logout clears the user name, account set and default account, as the session test shows;
        // without it one test's login would carry into the next.
        LoginManager.getInstance().logout();
        OrderSelectListManager.getInstance().clearList();
        InventorySelectListManager.getInstance().clearList();
        // Each receiving selection field is cleared on its own. A leftover shipment, invoice or
        // container would change the display mode that getDisplayModeFromReceivingManager returns
        // in a later test.
        ReceivingManager receiving = ReceivingManager.sharedInstance();
        receiving.setCurrentAccountID(null);
        receiving.setCurrentShipmentID(null);
        receiving.setCurrentItemInvoiceNumber(null);
        receiving.setCurrentContainerID(null);
        receiving.setCurrentContainerType(null);
        receiving.setCurrentContainerLineID(null);
        receiving.setCurrentItemID(null);
        // Calls SoundHelper's unload so that a sound loaded in one test is not already loaded in
        // the next, where the first play must wait for its load.
        SoundHelper.getInstance().onUnloadInstance();
    }

    /** What LoginActivity's login leaves behind: user name and SMSESSION. */
    @Test
    public void sessionReadsTheUsersAccountsBackUntilLogout() throws Exception {
        // AccountsRetrievalService stores what the accounts service returned for the user
        AccountsRetrievalService service = Robolectric.setupService(AccountsRetrievalService.class);
        // The first ship-to has a date one day (86,400,000 ms) ahead of now and is the CIM-enabled
        // one of the two; the second has neither value.
        ShipTo cim = new ShipTo("Main Street Pharmacy", "1234-56789", "Main", new Date(System.currentTimeMillis() + 86400000L));
        ShipTo plain = new ShipTo("Elm Clinic", "2345-67890", null, null);
        ShipToResponse response = new ShipToResponse("Jane", "Doe", new ArrayList<>(Arrays.asList(cim, plain)));
        // The member group arrives as JSON through Gson, as from the accounts service; after login
        // getCustomerType reads 1 for it.
        response.setUserSettings(new Gson().fromJson("{\"memberGroups\": [\"RETAIL\"]}", UserSettings.class));
        // Stores the response under the user id looked up for "jdoe", filling the encrypted
        // account and user tables that login reads next.
        service.handleSuccessResponse(response, service.retrieveUserIdWithUsername("jdoe"), "jdoe");

        // Before login nothing of the stored response is visible: logged out, no accounts, and the
        // CIM preference still unset.
        LoginManager login = LoginManager.getInstance();
        assertFalse(login.isLoggedIn());
        assertTrue(login.getFullAccountSet().isEmpty());
        assertFalse(preferences.getCimEnabledWithinTheLastWeek());

        // A login with a null JWT still reads the stored accounts back by user name; the set holds
        // each ship-to's id, here two.
        login.login("jdoe", "SMSESSION-1", null);
        assertTrue(login.isLoggedIn());
        assertEquals(1, login.getCustomerType());
        assertEquals(new HashSet<>(Arrays.asList("1234-56789", "2345-67890")), login.getFullAccountSet());
        assertTrue(login.hasAccountAccess("2345-67890"));
        assertFalse(login.hasAccountAccess("9999-99999"));
        assertEquals("Elm Clinic", login.getShipToWithSameAccountIdNumberFromGroupAccess("2345-67890").getName());
        // An unknown id and null both give null rather than throwing, so callers must check the
        // result.
        assertNull(login.getShipToWithSameAccountIdNumberFromGroupAccess("9999-99999"));
        assertNull(login.getShipToWithSameAccountIdNumberFromGroupAccess(null));
        // There is no default account until the user row points at one.
        assertNull(login.getDefaultAccount());

        // user.defaultAccount points at a row of the account table
        Cursor account = resolver.query(EncryptedContract.Account.ACCOUNT_URI, new String[]{"_id"},
                "accountNo = ?", new String[]{"2345-67890"}, null);
        // user.defaultAccount holds the account row's _id, not its number; exactly one user row
        // must be updated.
        assertTrue(account.moveToFirst());
        ContentValues user = new ContentValues();
        user.put("defaultAccount", account.getLong(0));
        account.close();
        assertEquals(1, resolver.update(EncryptedContract.User.USER_URI, user, "loginId = ?", new String[]{"jdoe"}));
        // getDefaultAccount follows the stored _id back to the account row and reports its number.
        assertEquals("2345-67890", login.getDefaultAccount().getId());

        // one CIM-enabled account is enough, and the drawer remembers it while logged out
        assertTrue(login.isCIMEnabled());
        // The preference flag set by the CIM check outlives the session: it is still true after
        // the logout below.
        assertTrue(preferences.getCimEnabledWithinTheLastWeek());

        // Logout clears only in-memory session state; the preference flag and the encrypted tables
        // remain.
        login.logout();
        assertFalse(login.isLoggedIn());
        assertNull(login.getUsername());
        assertTrue(login.getFullAccountSet().isEmpty());
        assertFalse(login.hasAccountAccess("2345-67890"));
        assertNull(login.getDefaultAccount());
        assertTrue(preferences.getCimEnabledWithinTheLastWeek());
        // the encrypted tables stay for the next login
        login.login("jdoe", "SMSESSION-2", null);
        // A second login with a new session value finds both accounts again, which shows the
        // stored tables survived logout.
        assertEquals(2, login.getFullAccountSet().size());
    }

    @Test
    public void selectionsAreSetsAndTheInventoryDestinationIsKept() {
        // The order selection starts empty and keeps ids as a set. Adding 7 and 3, then 3, 7 and
        // 9, leaves three ids; removing 3 leaves 7 and 9.
        OrderSelectListManager orders = OrderSelectListManager.getInstance();
        assertArrayEquals(new long[0], orders.getListAsPrimitiveLongArray());
        orders.addItemToList(7);
        orders.addItemToList(3);
        // "select all" adds every id again, the ones already selected included
        for (long id : new long[]{3, 7, 9}) {
            orders.addItemToList(id);
        }
        assertEquals(3, orders.size());
        orders.removeFromList(3);
        assertArrayEquals(new long[]{7, 9}, orders.getListAsPrimitiveLongArray());
        orders.clearList();
        assertTrue(orders.isEmpty());

        // Inventory selection keeps the same set rule: two adds of 5 count once, so 5 and 6 make
        // two.
        InventorySelectListManager inventory = InventorySelectListManager.getInstance();
        inventory.addItemToList(5);
        inventory.addItemToList(5);
        inventory.addItemToList(6);
        assertEquals(2, inventory.size());
        inventory.removeFromList(5);
        assertEquals(1, inventory.size());

        // the destination the location picker chose is what the copy/move service reads
        assertEquals(-1L, preferences.getDestinationInventoryId());
        inventory.setDestinationInventoryId(12);
        inventory.setDestinationInventoryLocationId(34);
        assertEquals(12L, preferences.getDestinationInventoryId());
        assertEquals(34L, preferences.getDestinationInventoryLocationId());
    }

    /**
     * Two receiving lines of one account, shipment S100, invoice INV7, container 12345 and type
     * TOTE. They differ in line id (L0, L1), item (1000000, 1000001) and shipped quantity (3, 4),
     * and each has scannedCNT 1 and receivedQTY 0.
     */
    private void insertReceivingRows() {
        ContentValues[] rows = new ContentValues[2];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put("accountID", "1234-56789");
            rows[i].put("shipmentID", "S100");
            rows[i].put("invoiceNumber", "INV7");
            rows[i].put("containerID", "12345");
            rows[i].put("containerType", "TOTE");
            rows[i].put("containerLineID", "L" + i);
            rows[i].put("item", "100000" + i);
            rows[i].put("receivedQTY", "0");
            rows[i].put("shippedQTY", String.valueOf(3 + i));
            rows[i].put("scannedCNT", "1");
        }
        // bulkInsert must report both rows, or the later counts and sums would not hold.
        assertEquals(2, resolver.bulkInsert(ReceivingContract.BASE_URI, rows));
    }

    /** Runs the loader's query and maps each row the way the receiving adapters do. */
    private static List<ReceivingViewDTO> load(Loader<Cursor> loader,
                                               BiFunction<ReceivingViewDTO, Cursor, ReceivingViewDTO> mapper) {
        // loadInBackground is called directly on the calling thread rather than through a
        // LoaderManager, so the query runs synchronously here.
        Cursor cursor = ((CursorLoader) loader).loadInBackground();
        List<ReceivingViewDTO> dtos = new ArrayList<>();
        while (cursor.moveToNext()) {
            // null is passed as the DTO argument; the mappers used here handle that and return one
            // DTO per row.
            dtos.add(mapper.apply(null, cursor));
        }
        cursor.close();
        return dtos;
    }

    @Test
    public void receivingShowsShipmentsOrInvoicesAsTheSettingSays() {
        insertReceivingRows();
        // A plain FragmentActivity is enough to host the scan handlers; no particular screen is
        // needed.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScanListener listener = new ScanListener();
        ReceivingManager manager = ReceivingManager.sharedInstance();
        // The label is built from three parts, and the handler parses container id 12345 out of
        // it, which matches the inserted rows.
        String containerLabel = "0000000000" + "000012345" + "0";

        // shipments are the default: a container scan selects the container of its shipment
        assertTrue(preferences.shouldShowReceivingByShipments());
        // With shipments shown and nothing selected, the display mode is 1, the shipment list.
        assertEquals(1, ReceivingDataManager.getDisplayModeFromReceivingManager(manager, true));
        List<ReceivingViewDTO> shipments = load(ReceivingDataManager.getCursorLoader(context, 0, true, manager),
                ReceivingDataManager::mapShipmentCursorToDTO);
        assertEquals(1, shipments.size());
        assertEquals("S100", shipments.get(0).getShipmentID());
        // Shipment totals sum the lines: shipped is 3 + 4 = 7. Received is 2, the sum of the
        // scanned counts of 1 each, not of receivedQTY 0.
        assertEquals("7", shipments.get(0).getShippedQTY());
        assertEquals("2", shipments.get(0).getReceivedQTY());

        // The container scan finds container 12345's shipment and stores shipment, container and
        // type in the manager; in shipment mode the invoice number stays unset.
        new ReceivingScanHandler(activity, listener).performScanReceived(ScanResult.createScanResult(containerLabel, "camera"));
        idle();
        assertEquals("12345", listener.containers.get(0).parsedCode);
        assertEquals("S100", manager.getCurrentShipmentID());
        assertNull(manager.getCurrentItemInvoiceNumber());
        assertEquals("TOTE", manager.getCurrentContainerType());
        // With a container chosen in shipment mode the mode becomes 5, an item-list level, so the
        // item loader is the one used next.
        assertEquals(5, ReceivingDataManager.getDisplayModeFromReceivingManager(manager, true));
        assertTrue(ReceivingDataManager.isItemListLevelDisplayMode(5));
        // Item rows come back one per line; the second is L1, item 1000001, shipped 4, with the
        // invoice number filled in.
        List<ReceivingViewDTO> items = load(ReceivingDataManager.getCursorLoader(context, true, manager),
                ReceivingDataManager::mapItemCursorToDTO);
        assertEquals(2, items.size());
        assertEquals("L1", items.get(1).getContainerLineID());
        assertEquals("1000001", items.get(1).getItem());
        assertEquals("4", items.get(1).getShippedQTY());
        assertEquals("INV7", items.get(1).getInvoiceNumber());

        // invoices: the same label selects the invoice's container
        resetInMemoryState();
        preferences.setReceivingDisplayAsShipmentsSetting(false);
        assertFalse(preferences.shouldShowReceivingByShipments());
        // Invoice mode lists per invoice, and the DTO's shipment id field holds the invoice number
        // too.
        List<ReceivingViewDTO> invoices = load(ReceivingDataManager.getCursorLoader(context, 0, false, manager),
                ReceivingDataManager::mapInvoiceCursorToDTO);
        assertEquals("INV7", invoices.get(0).getInvoiceNumber());
        assertEquals("INV7", invoices.get(0).getShipmentID());

        // The same label now stores the invoice number and no shipment id, giving mode 4. Clearing
        // the container drops back to mode 2, the invoice's container list.
        new ReceivingScanHandler(activity, listener).performScanReceived(ScanResult.createScanResult(containerLabel, "camera"));
        idle();
        assertEquals("INV7", manager.getCurrentItemInvoiceNumber());
        assertNull(manager.getCurrentShipmentID());
        assertEquals(4, ReceivingDataManager.getDisplayModeFromReceivingManager(manager, false));
        manager.setCurrentContainerID(null);
        assertEquals(2, ReceivingDataManager.getDisplayModeFromReceivingManager(manager, false));
        List<ReceivingViewDTO> containers = load(ReceivingDataManager.getCursorLoader(context, 0, false, manager),
                ReceivingDataManager::mapInvoiceContainerCursorToDTO);
        assertEquals("12345", containers.get(0).getContainerID());
        assertEquals("INV7", containers.get(0).getInvoiceNumber());

        // an item scan finds the receiving lines of that item, mapped from the item rows
        new ReceivingScanHandler(activity, listener).performScanReceived(new ScanResult(ScanResult.ScannedItemType.item, "1000000"));
        idle();
        assertEquals(1, listener.receivingItems.size());
        assertEquals("L0", listener.receivingItems.get(0).getContainerLineID());
        assertEquals("S100", listener.receivingItems.get(0).getShipmentID());
    }

    /**
     * Counts one order's item rows through its order item URI.
     */
    private int countOrderItems(long orderId) {
        Cursor cursor = resolver.query(OrderItem.buildOrderItemUri(orderId), null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void scansWaitForACurrentOrderAndThenIncrementByDefault() {
        // Both handlers refuse item scans while their current id is -1; setting inventory location
        // 3 turns the inventory handler on.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScanListener listener = new ScanListener();
        assertEquals(-1L, preferences.getCurrentOrderId());
        assertFalse(new OrderItemScanHandler(activity, listener).shouldAcceptItemScans());
        assertEquals(-1L, preferences.getCurrentInventoryLocationId());
        assertFalse(new InventoryLocationScanHandler(activity).shouldAcceptItemScans());
        preferences.setCurrentInventoryLocationId(3);
        assertTrue(new InventoryLocationScanHandler(activity).shouldAcceptItemScans());

        // Inserting an empty order candidate gives the order id as the last segment of the
        // returned URI; making it current lets the order handler accept scans.
        long orderId = Long.parseLong(resolver.insert(OrderCandidate.ORDER_CANDIDATE_URI, new ContentValues()).getLastPathSegment());
        preferences.setCurrentOrderId(orderId);
        OrderItemScanHandler handler = new OrderItemScanHandler(activity, listener);
        assertTrue(handler.shouldAcceptItemScans());
        ScanResult scan = new ScanResult(ScanResult.ScannedItemType.item, "312345678906");
        // The first scan adds one item line. With create-new set, a second scan of the same
        // barcode adds another line instead of raising the first, so the count is two.
        handler.performScanReceived(scan);
        idle();

        preferences.setOrderScanCreateNew();
        handler.performScanReceived(scan);
        idle();
        assertEquals(2, countOrderItems(orderId));
        // Restoring the defaults turns scan increment and combined quantities back on.
        preferences.setDefaultSettingsForCopyMoveOrderInventory();
        assertTrue(preferences.getOrderScanIncrement());
        assertTrue(preferences.getCopyMoveCombineQuantities());
    }

    @Test
    public void aRawSoundPlaysOnceLoadedAndAtOnceAfterwards() throws Exception {
        SoundHelper sounds = SoundHelper.getInstance();
        // A play before loading waits: nothing plays until the pool reports the load, then the
        // queued play happens. The pool field is read by reflection to reach its Robolectric
        // shadow.
        sounds.playSound(context, R.raw.scan_successful);
        Field poolField = SoundHelper.class.getDeclaredField("soundPool");
        poolField.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) poolField.get(sounds));
        assertFalse(pool.wasResourcePlayed(R.raw.scan_successful));
        pool.notifyResourceLoaded(R.raw.scan_successful, true);
        assertTrue(pool.wasResourcePlayed(R.raw.scan_successful));

        // Once a sound is loaded it plays at once; a sound whose load fails is never played.
        pool.clearPlayed();
        sounds.playSound(context, R.raw.scan_successful);
        assertTrue(pool.wasResourcePlayed(R.raw.scan_successful));
        sounds.playSound(context, R.raw.item_not_found);
        pool.notifyResourceLoaded(R.raw.item_not_found, false);
        assertFalse(pool.wasResourcePlayed(R.raw.item_not_found));
    }

    /** Records what the scan handlers report. */
    private static class ScanListener implements ReceivingScanHandler.ReceivingScanResultListener,
            OrderItemScanHandler.OrderItemScanListener {
        /**
         * Collects container-scan and found-item callbacks. The not-found and insert callbacks
         * below do nothing, because the tests check only found results.
         */
        final List<ScanResult> containers = new ArrayList<>();
        final List<ReceivingViewDTO> receivingItems = new ArrayList<>();

        @Override
        public void handleContainerScanned(ScanResult scanResult) {
            containers.add(scanResult);
        }

        @Override
        public void handleProductsFoundInReceivingItems(List<ReceivingViewDTO> list, String barcodeForNotFound) {
            receivingItems.addAll(list);
        }

        @Override
        public void handleProductNotFoundInReceivingItems(String barcodeForNotFound) {
        }

        @Override
        public void handleContainerScannedButNotFound(String parsedCode) {
        }

        @Override
        public void onInsertComplete(int token, Object cookie, Uri uri) {
        }
    }
}
