package com.welrabex.orderexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.scandit.barcodepicker.ScanSession;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.OrderItemAdapter;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.provider.ProductsContract;
import com.welrabex.orderexpress.realm.DefaultRealm;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;
import com.welrabex.orderexpress.service.DeleteOrderItemService;
import com.welrabex.orderexpress.service.DeleteOrderService;
import com.welrabex.orderexpress.service.OrderSharingExportService;
import com.welrabex.orderexpress.service.OrderUploadService;
import com.welrabex.orderexpress.service.ProductDetailDownloadService;
import com.welrabex.orderexpress.service.SyncCloudDeltaService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/**
 * Ordering, each job from the app's start as order.user: orders list, order detail, adding items
 * by search, scan and keypad, quantities, deleting items, product detail, upload, export and share.
 * Items of an order are added as the hardware scanner adds them, with the product catalogue
 * downloaded first.
 */
public class OrderingJobsTest extends AppFlowSupport {

    private static final Uri ORDERS = OrdersContract.OrderCandidate.ORDER_CANDIDATE_URI;

    /** The order screen createOrder opened last. */
    private ActivityController<OrderDetailActivity> detailScreen;

    @Test
    public void createTwoOrdersAndDeleteOne() throws Exception {
        OrdersActivity orders = startOrdering();
        createOrder(orders, "Monday");
        leaveOrderScreen();
        assertEquals("Tuesday", createOrder(orders, "Tuesday").getSupportActionBar().getTitle());
        leaveOrderScreen();
        until(() -> shownTexts(orders).containsAll(Arrays.asList("Monday", "Tuesday")));

        swipeOpen(ancestor(viewWithText(orders.getWindow().getDecorView(), "Monday"), R.id.swipe));
        handleOnMainThread(service(DeleteOrderService.class), DeleteOrderService.DELETE_ORDER_ACTION);
        assertEquals("Deleted Monday", ShadowToast.getTextOfLatestToast());
        until(() -> !shownTexts(orders).contains("Monday"));
        assertTrue(shownTexts(orders).contains("Tuesday"));
        // Only Tuesday's row is left in the orders table.
        assertEquals(Collections.singletonList("Tuesday"), column(ORDERS, "name", null));
    }

    @Test
    public void addAnItemByProductSearch() throws Exception {
        OrderDetailActivity detail = createOrder(startOrdering(), "Search");
        MenuItem search = shadowOf(detail).getOptionsMenu().findItem(R.id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("lisinopril", false);
        // This waits until the search results have been laid out.
        until(() -> viewWithText(detail.getWindow().getDecorView(), "CIN: 1103530") != null);

        itemRow(detail, "CIN: 1103522").findViewById(R.id.item_list_add_button).performClick();
        until(() -> "1".equals(quantityShown(detail, "CIN: 1103522")));
        assertEquals(Collections.singletonList("1103522"), column(items(), "cin", null));

        ((SearchView) search.getActionView()).setQuery("zzqx", false);
        until(() -> viewWithText(detail.getWindow().getDecorView(), "No results matched for search entry") != null);
    }

    @Test
    public void addAnItemByACameraScan() throws Exception {
        OrderCameraActivity camera = openCamera(createOrder(startOrdering(), "Scans"));
        // Scanning the same code twice raises the one line's quantity to 2 rather than adding a
        // second line.
        camera.didScan(new ScanSession("1103522"));
        camera.didScan(new ScanSession("1103522"));
        idle();
        assertTrue(shownTexts(camera).containsAll(Arrays.asList("Lisinopril", "1103522", "2")));
        assertEquals(Collections.singletonList("2"), column(items(), "quantity", null));
    }

    @Test
    public void addAnItemByKeypadEntry() throws Exception {
        OrderCameraActivity camera = openCamera(createOrder(startOrdering(), "Keyed"));
        camera.findViewById(R.id.order_camera_scan_keypad_button).performClick();
        // The keypad is started for a result. Robolectric does not connect the two screens, so the
        // keypad is built from that intent and its result is passed back to the camera screen by
        // hand.
        ShadowActivity.IntentForResult forKeypad = shadowOf(camera).getNextStartedActivityForResult();
        KeypadActivity keypad = Robolectric.buildActivity(KeypadActivity.class, forKeypad.intent).setup().get();
        press(keypad.getWindow().getDecorView(), "2210041", "Enter");
        shadowOf(camera).receiveResult(forKeypad.intent, shadowOf(keypad).getResultCode(), shadowOf(keypad).getResultIntent());
        idle();
        assertTrue(shownTexts(camera).containsAll(Arrays.asList("Lipitor", "2210041", "1")));
        assertEquals(Collections.singletonList("Lipitor"), column(items(), "name", null));
    }

    @Test
    public void changeAQuantityOnTheKeypad() throws Exception {
        OrderDetailActivity detail = orderWith(startOrdering(), "Quantities", "1103522");
        press(openQuantityKeypad(detail, "CIN: 1103522"), "12", "Enter");
        until(() -> "12".equals(quantityShown(detail, "CIN: 1103522")));
        assertEquals(Collections.singletonList("12"), column(items(), "quantity", null));
    }

    @Test
    public void deleteItemsBySwipeAndBySelection() throws Exception {
        OrderDetailActivity detail = orderWith(startOrdering(), "Deletes", "1103522", "2210041", "3315507");
        swipeOpen(itemRow(detail, "CIN: 1103522"));
        handleOnMainThread(service(DeleteOrderItemService.class), DeleteOrderItemService.DELETE_ORDER_ITEM_ACTION);
        assertTrue(shownTexts(detail).contains("Deleted 1 Item"));
        until(() -> viewWithText(detail.getWindow().getDecorView(), "CIN: 1103522") == null);

        // A long click starts selection with this row, and the plain click adds the second row,
        // giving "2 selected".
        itemRow(detail, "CIN: 2210041").performLongClick();
        itemRow(detail, "CIN: 3315507").performClick();
        assertEquals("2 selected", detail.getSupportActionBar().getTitle());
        detail.findViewById(R.id.action_delete).performClick();
        idle();
        ((AlertDialog) dialog(detail, "DeleteSelectedItemsDialogFragment")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        handleOnMainThread(service(DeleteOrderItemService.class), DeleteOrderItemService.DELETE_ORDER_ITEM_ACTION);
        until(() -> viewWithText(detail.getWindow().getDecorView(), "CIN: 2210041") == null
                && viewWithText(detail.getWindow().getDecorView(), "CIN: 3315507") == null);
        assertEquals(Collections.emptyList(), column(items(), "cin", null));
    }

    @Test
    public void openAProductsDetail() throws Exception {
        OrderDetailActivity detail = orderWith(startOrdering(), "Details", "2210041");
        // the first tap opens the row, the second the detail screen
        itemRow(detail, "CIN: 2210041").performClick();
        itemRow(detail, "CIN: 2210041").performClick();
        ProductDetailActivity product = startedActivity(detail, ProductDetailActivity.class);
        handle(service(ProductDetailDownloadService.class), ProductDetailDownloadService.ACTION);
        // the server's description replaces the order item's name as the title, with its stock status and prices
        until(() -> shownTexts(product).contains("LIPITOR 20MG TAB 90"));
        assertTrue(shownTexts(product).toString(), shownTexts(product).containsAll(Arrays.asList("2210041", "00071015523",
                "300710155237", "20 mg", "Tablet", "In Stock", "$304.05", "$429.99")));

        ProductDetailModel stored = Realm.getInstance(DefaultRealm.getRealmConfiguration())
                .where(ProductDetailModel.class).equalTo("productNumber", "2210041").findFirst();
        // 5678-11111 is the ship-to that startOrdering made the default account.
        assertEquals("5678-11111", stored.getAccount());
        assertEquals("310.25", stored.getNetPrice());
    }

    @Test
    public void uploadAnOrder() throws Exception {
        OrderDetailActivity detail = orderWith(startOrdering(), "Upload", "1103522");
        detail.findViewById(R.id.upload_button).performClick();
        handleOnMainThread(service(OrderUploadService.class), OrderUploadService.UPLOAD_ORDER_ACTION);
        assertTrue(texts(dialog(detail, "ORDER_SUCCESS_FRAGMENT")).contains("Your order was uploaded. Confirmation: 1001"));
        // The confirmation shown in the dialog, 1001, is also stored on the order.
        assertEquals(Collections.singletonList("1001"), column(ORDERS, "oeOrderIds", null));
        assertEquals(Collections.singletonList("SUCCESS"), column(ORDERS, "status", null));
        until(() -> shownTexts(detail).contains("Last uploaded:"));
    }

    @Test
    public void uploadAnOrderWithAProductTheCatalogueLacks() throws Exception {
        // cart lines carry the CIN as a number, so the unknown code has no leading zero
        OrderDetailActivity detail = orderWith(startOrdering(), "Partly", "1103522", "9999991");
        detail.findViewById(R.id.upload_button).performClick();
        handleOnMainThread(service(OrderUploadService.class), OrderUploadService.UPLOAD_ORDER_ACTION);
        assertTrue(texts(dialog(detail, "ORDER_SUCCESS_FRAGMENT")).contains("Your order was uploaded. Confirmation: 1001"));
        assertEquals(Collections.singletonList("PARTIAL_SUCCESS"), column(ORDERS, "status", null));
        assertEquals(Collections.singletonList("INVALID_CIN"), column(items(), "uploadStatus", "cin = ?", "9999991"));
        until(() -> shownTexts(detail).contains(OrderItemAdapter.getErrorTextFromErrorStatus("INVALID_CIN")));
    }

    @Test
    public void exportAndShareAnOrderAsAFile() throws Exception {
        OrderDetailActivity detail = orderWith(startOrdering(), "Share Me", "1103522");
        detail.findViewById(R.id.share_button).performClick();
        // without the storage permission the app asks for it and shares once it is granted
        assertEquals(2, shadowOf(detail).getLastRequestedPermission().requestCode);
        // The screen is paused while the prompt would show and resumed after the grant.
        // Robolectric shows no prompt, so the result is delivered by hand.
        detailScreen.pause();
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        detailScreen.resume();
        Intent exported = handle(service(OrderSharingExportService.class), OrderSharingExportService.SHARE_ORDER_RESULT_ACTION);
        File file = new File(exported.getStringArrayExtra("exportFileFullPath")[0]);
        assertTrue(file.getName().startsWith("Order_ShareMe-"));
        // The file is compared byte for byte, \r\n line ending included.
        assertEquals("MOPOShareMe\r\nIT1103522001", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        // Other activities started before the share are passed over. If the list runs out before a
        // chooser appears, the test fails.
        Intent chooser;
        do {
            chooser = shadowOf(context).getNextStartedActivity();
            assertNotNull("no share chooser", chooser);
        } while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(file.getName()));
    }

    @Test
    public void quantitiesStayBetweenOneAnd999() throws Exception {
        OrderDetailActivity detail = orderWith(startOrdering(), "Limits", "1103522");
        View keypad = openQuantityKeypad(detail, "CIN: 1103522");
        press(keypad, "9999");
        // the fourth 9 would pass the maximum, so the keypad refuses it
        assertEquals("999", ((TextView) keypad.findViewById(R.id.qtyTextView)).getText().toString());
        // The empty digits string presses no digit, only Enter, which accepts the 999 already
        // shown.
        press(keypad, "", "Enter");
        until(() -> "999".equals(quantityShown(detail, "CIN: 1103522")));

        // 0 is below the minimum of 1, so the keypad warns and the quantity stays 999.
        press(openQuantityKeypad(detail, "CIN: 1103522"), "0", "Enter");
        assertEquals("Please enter a value between 1 and 999.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // one more scan of the item would pass the maximum
        scan(detail, "1103522");
        assertTrue(texts(dialog(detail, OrderDetailActivity.ORDER_QUANTITY_OVERAGE_FRAGMENT_TAG))
                .contains("An order line cannot have more than 999 items."));
        // The refused scan leaves the quantity at 999.
        assertEquals(Collections.singletonList("999"), column(items(), "quantity", null));
    }

    @Test
    public void scansOfUnknownAndInvalidCodes() throws Exception {
        OrderDetailActivity detail = orderWith(startOrdering(), "Unknowns", "9999991");
        assertEquals(Collections.singletonList("Unknown Item"), column(items(), "name", null));
        assertEquals(Collections.singletonList("Product not in catalog"), column(items(), "description", null));
        assertTrue(shownTexts(detail).contains("Unknown Item"));

        scan(detail, "12A4");
        assertTrue(texts(dialog(detail, "INVALID_BARCODE_SCAN_DIALOG")).contains("This barcode does not identify an item."));
        // 20 digits are a container label
        scan(detail, "00000000000000012345");
        assertEquals("Invalid item scanned", ShadowToast.getTextOfLatestToast());
        // Neither invalid code added a line, so only the unknown item's line remains.
        assertEquals(1, column(items(), "cin", null).size());
    }

    @Test
    public void uploadResultsMapToTheirDialogs() throws Exception {
        OrdersActivity orders = startOrdering();
        // With no codes, the order is created without any items.
        OrderDetailActivity empty = orderWith(orders, "Empty");
        empty.findViewById(R.id.upload_button).performClick();
        idle();
        assertTrue(texts(dialog(empty, "PleaseSelectAccountWarningTag")).contains("Add items to the order before uploading it."));
        // No upload service was started for the empty order. The search also empties the
        // started-service list before the next upload.
        assertNull(startedServiceOf(OrderUploadService.class));
        leaveOrderScreen();

        // every line refused: the discontinued product
        OrderDetailActivity refused = orderWith(orders, "Refused", "4402224");
        refused.findViewById(R.id.upload_button).performClick();
        handleOnMainThread(service(OrderUploadService.class), OrderUploadService.UPLOAD_ORDER_ACTION);
        assertTrue(texts(dialog(refused, "ORDER_FAILURE_FRAGMENT")).contains("The order could not be uploaded. Please try again."));
        // Two orders exist now, so the row is selected by name.
        assertEquals(Collections.singletonList("FAILURE"), column(ORDERS, "status", "name = ?", "Refused"));
        until(() -> shownTexts(refused).contains(OrderItemAdapter.getErrorTextFromErrorStatus("DISCONTINUED")));
    }

    /**
     * Fills the catalogue, starts the app as order.user and makes the user's ship-to the default
     * account on the accounts screen, so new orders get it.
     */
    private OrdersActivity startOrdering() throws Exception {
        downloadCatalogue();
        OrdersActivity orders = (OrdersActivity) startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        // Empties the started-activity list, so a later read of the next started activity returns
        // one started after this point, such as the order screen createOrder expects.
        while (shadowOf(orders).getNextStartedActivity() != null) {
            // the launcher's login request is still listed
        }
        orders.drawerManager.selectItem(DrawerManager.ACCOUNT);
        AccountsActivity accounts = startedActivity(orders, AccountsActivity.class);
        // The account row is found by the account number it shows and tapped as a whole row.
        ancestor(viewWithText(accounts.getWindow().getDecorView(), "5678-11111"), R.id.account_item_container).performClick();
        accounts.finish();
        return orders;
    }

    /** Fills the product catalogue from the delta feed, as the catalogue update the user accepts does. */
    private void downloadCatalogue() throws Exception {
        // A device creates the app's providers when it starts, so the products provider has laid
        // down its database before any download; Robolectric creates it on first use.
        context.getContentResolver().acquireContentProviderClient(ProductsContract.CONTENT_AUTHORITY).release();
        Intent intent = new Intent(context, SyncCloudDeltaService.class)
                .putExtra(SyncCloudDeltaService.SERVICE_MODE_KEY, "ModeUpdateCatalog");
        SyncCloudDeltaService service = Robolectric.buildIntentService(SyncCloudDeltaService.class, intent).create().get();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // get() blocks until the download has ended and rethrows its failure wrapped in an
        // ExecutionException, so a failed catalogue fails the test here rather than in a later
        // assertion.
        worker.submit(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, intent))).get();
        // The worker thread is released once its only task is done.
        worker.shutdown();
    }

    /** Creates an order through the create button's dialog and opens the detail screen it starts. */
    private OrderDetailActivity createOrder(OrdersActivity orders, String name) {
        orders.findViewById(R.id.orders_create_button).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) dialog(orders, OrdersActivity.CREATE_ORDER_FRAGMENT_TAG);
        ((EditText) dialog.findViewById(R.id.order_po_name_input)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent started = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        detailScreen = Robolectric.buildActivity(OrderDetailActivity.class, started).setup();
        return detailScreen.get();
    }

    /**
     * Creates an order holding one of each code, added by the hardware scanner. The app saves the
     * order to a file after each added item and first asks for the storage permission; the
     * permission prompt pauses the screen and, refused, resumes it.
     */
    private OrderDetailActivity orderWith(OrdersActivity orders, String name, String... codes) throws Exception {
        OrderDetailActivity detail = createOrder(orders, name);
        for (String code : codes) {
            scan(detail, code);
            // Each row must appear before the next code is typed, so every item's save and
            // permission request are checked one at a time.
            until(() -> viewWithText(detail.getWindow().getDecorView(), "CIN: " + code) != null);
            // Request code 9 is the storage request made when the order is saved after an item is
            // added.
            assertEquals(9, shadowOf(detail).getLastRequestedPermission().requestCode);
            // This stands for the prompt opening and being refused. Nothing is granted, so each
            // later item asks again.
            detailScreen.pause().resume();
        }
        return detail;
    }

    /**
     * Back on the order screen a moment after it opened (its first help tooltip is posted for
     * 160 ms later): it finishes and goes away.
     */
    private void leaveOrderScreen() {
        // One second covers the 160 ms tooltip delay, so the tooltip is already out when back is
        // pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detailScreen.get().onBackPressed();
        // Finishing only marks the activity, so the controller runs its remaining lifecycle before
        // the next order screen is built.
        detailScreen.pause().stop().destroy();
    }

    /** Types the code on a keyboard-style scanner, which ends it with Enter. */
    private static void scan(OrderDetailActivity detail, String code) {
        for (char key : (code + "\n").toCharArray()) {
            // Only digits and upper-case letters map correctly, since both key code ranges are
            // contiguous: '4' gives KEYCODE_0 + 4 = KEYCODE_4 and 'D' gives KEYCODE_A + 3 =
            // KEYCODE_D. A lower-case letter or any other character gives a wrong code.
            int keyCode = key == '\n' ? KeyEvent.KEYCODE_ENTER
                    : Character.isDigit(key) ? KeyEvent.KEYCODE_0 + key - '0' : KeyEvent.KEYCODE_A + key - 'A';
            // Each key is sent as a down and then an up, as a real key press is.
            detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
        idle();
    }

    /** The camera FAB: the detail screen closes and the camera screen opens. */
    private static OrderCameraActivity openCamera(OrderDetailActivity detail) {
        detail.findViewById(R.id.camera_scan_button).performClick();
        assertTrue(detail.isFinishing());
        return startedActivity(detail, OrderCameraActivity.class);
    }

    /** Taps the row's quantity and returns the keypad dialog it opens. */
    private static View openQuantityKeypad(OrderDetailActivity detail, String rowText) {
        itemRow(detail, rowText).findViewById(R.id.item_list_quantity_view).performClick();
        idle();
        return dialog(detail, "itemQuantitySelectorDialog").getWindow().getDecorView();
    }

    /** Presses keypad buttons (ids keypadButton0-9, keypadButtonEnter, ...): each digit, then the named keys. */
    private static void press(View keypad, String digits, String... keys) {
        List<String> names = new ArrayList<>();
        for (char digit : digits.toCharArray()) {
            names.add(String.valueOf(digit));
        }
        names.addAll(Arrays.asList(keys));
        for (String name : names) {
            keypad.findViewById(keypad.getResources().getIdentifier("keypadButton" + name, "id",
                    keypad.getContext().getPackageName())).performClick();
        }
        idle();
    }

    /** Drags the row's surface towards the start past its delete view, as a swipe does. */
    private static void swipeOpen(View swipeLayout) {
        long time = SystemClock.uptimeMillis();
        float y = swipeLayout.getHeight() / 2f;
        // A view's touch area spans 0 to width - 1, so width - 1 is the rightmost point still
        // inside the row.
        float x = swipeLayout.getWidth() - 1;
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The 50 px step comes before the full drag to x = 0, so the surface is moved in two steps
        // rather than one.
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x - 50, y, 0));
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 0, y, 0));
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 0, y, 0));
        idle();
    }

    /** Waits for the condition while the clock moves on, so list animations end and lists lay out. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            // Each poll moves the main looper's clock on by 100 ms; a 300 ms animation, for
            // example, has ended after three polls.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /**
     * As handle, but runs the service on the main thread. Robolectric answers an AsyncQueryHandler
     * on the calling thread, so the order screen's content observers, which re-query when the
     * service writes, would touch views from the worker and leave the screen never laid out again.
     */
    private Intent handleOnMainThread(Intent intent, String resultAction) throws Exception {
        List<Intent> results = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent result) {
                results.add(result);
            }
        };
        // The receiver is registered before the service runs, so the result broadcast it sends
        // while handling is caught.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(resultAction));
        IntentService service = Robolectric.buildIntentService(
                Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class), intent).create().get();
        // onHandleIntent is protected, so it is called by reflection, here on the test's own
        // thread.
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        // LocalBroadcastManager delivers sendBroadcast results through the main looper, so this
        // idle is what hands the service's result to the receiver before it is unregistered;
        // without it the count below is 0.
        idle();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        // Exactly one result broadcast is required; none, or a second one, fails here.
        assertEquals(1, results.size());
        return results.get(0);
    }

    /** The last intent that started a service of this class, or null; others started before it are passed over. */
    private Intent startedServiceOf(Class<?> type) {
        Intent found = null;
        // This loops until startedService() returns null, which leaves the list empty: a second
        // call for the same start finds nothing.
        for (Intent intent; (intent = startedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                found = intent;
            }
        }
        return found;
    }

    /**
     * As startedServiceOf, but the test fails when no such service was started, instead of getting
     * null.
     */
    private Intent service(Class<?> type) {
        Intent found = startedServiceOf(type);
        assertNotNull(type.getSimpleName() + " was not started", found);
        return found;
    }

    /** The current order's items. */
    private static Uri items() {
        // This uses the current order id from shared preferences, so it refers to the order opened
        // last.
        return OrdersContract.OrderItem.buildOrderItemUri(SharedPreferencesManager.sharedInstance().getCurrentOrderId());
    }

    /** The order screen's row of an item, found by a text it shows. */
    private static View itemRow(OrderDetailActivity detail, String text) {
        return ancestor(viewWithText(detail.getWindow().getDecorView(), text), R.id.swipe);
    }

    private static String quantityShown(OrderDetailActivity detail, String rowText) {
        return ((TextView) itemRow(detail, rowText).findViewById(R.id.item_list_quantity_view)).getText().toString();
    }

    /** The dialog of the dialog fragment shown under the tag. */
    private static Dialog dialog(FragmentActivity activity, String tag) {
        // The cast fails if the fragment under the tag is not a DialogFragment. A missing fragment
        // fails with the tag named.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is not shown", fragment);
        return fragment.getDialog();
    }

    /** The texts a dialog shows. */
    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A TextView with text is collected and not searched further, and buttons count as
        // TextViews. Only each view's own visibility is checked, so a hidden subtree is skipped
        // while it is walked.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown text view under root with exactly this text, or null. */
    private static TextView viewWithText(View root, String text) {
        // isShown() also requires every ancestor to be visible. The search is depth first, in
        // child order, so the first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view with the id, from the view up. */
    private static View ancestor(View view, int id) {
        assertNotNull("not shown", view);
        // The view itself counts when it carries the id.
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }
}
