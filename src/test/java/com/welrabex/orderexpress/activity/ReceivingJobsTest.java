package com.welrabex.orderexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.AsyncQueryHandler;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.service.BaseFileExportService;
import com.welrabex.orderexpress.service.FileImportService;
import com.welrabex.orderexpress.service.FileLookupService;
import com.welrabex.orderexpress.service.ReceivingDownloadService;
import com.welrabex.orderexpress.service.ReceivingFileDeleteService;
import com.welrabex.orderexpress.service.ReceivingFileExportService;
import com.welrabex.orderexpress.service.ReceivingServiceRequestUploadService;
import com.welrabex.orderexpress.service.ReceivingUploadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAsyncQueryHandler;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Receiving, each job from the app's start as the CIM user: download and import, the shipment and
 * invoice lists, the drill-down to an item, counting by keypad and by scan, upload, service
 * request, export and delete of the receiving files; then the display modes of the camera screen,
 * over- and under-received items and scans that match nothing.
 */
@Config(shadows = ReceivingJobsTest.LaterAnsweringQueryHandler.class)
public class ReceivingJobsTest extends AppFlowSupport {

    /**
     * Robolectric's AsyncQueryHandler answers a query inside startQuery; on a device the answer
     * comes in a later main-looper message (ContainerItemCountsFragment asks before its view is
     * in place). This one answers in a later message too.
     */
    @Implements(AsyncQueryHandler.class)
    public static class LaterAnsweringQueryHandler extends ShadowAsyncQueryHandler {
        @Implementation
        @Override
        protected void startQuery(int token, Object cookie, Uri uri, String[] projection, String selection,
                                  String[] selectionArgs, String orderBy) {
            new Handler(Looper.getMainLooper()).post(() ->
                    super.startQuery(token, cookie, uri, projection, selection, selectionArgs, orderBy));
        }
    }

    private static final Uri ITEMS = ReceivingContract.ItemEntry.ITEM_URI;

    /** The receiving selection lives in a singleton, which a new app start would not have kept. */
    @Before
    public void forgetTheReceivingSelection() {
        ReflectionHelpers.setStaticField(ReceivingManager.class, "instance", null);
    }

    /** The receiving screen last opened, to send it to the background and back. */
    private ActivityController<ReceivingActivity> receivingScreen;

    private ReceivingActivity openReceiving() throws Exception {
        Activity first = startAppAndLogIn(CIM_USER, CIM_PASSWORD);
        ((BaseNavDrawerActivity) first).drawerManager.selectItem(DrawerManager.RECEIVING);
        receivingScreen = startedScreen(first, ReceivingActivity.class);
        return receivingScreen.get();
    }

    private static void menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return dialog;
    }

    /** Checks a choice of a download setup question and continues. */
    private static void answer(ReceivingActivity receiving, int choice) {
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog)
                dialog(receiving, ReceivingActivity.SETUP_DIALOG_TAG).getDialog();
        RadioGroup group = alert.findViewById(R.id.radio_group);
        group.check(group.getChildAt(choice).getId());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Presses the latest alert dialog's positive button and returns its message. */
    private static String acknowledge() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /** Types the digits on the keypad dialog shown under the tag and presses its enter button. */
    private static void keypad(FragmentActivity activity, String tag, String digits) {
        idle();
        Dialog keypad = dialog(activity, tag).getDialog();
        for (char digit : digits.toCharArray()) {
            ViewGroup keys = (ViewGroup) keypad.findViewById(R.id.keypadButton0).getParent().getParent();
            find(keys, String.valueOf(digit)).performClick();
        }
        keypad.findViewById(R.id.keypadButtonEnter).performClick();
        idle();
    }

    /** The visible text view under the view showing exactly the text, or null. */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row showing the text. */
    private static void tapRow(View root, String text) {
        View row = find(root, text);
        assertNotNull("no row shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    private static void tapRow(Activity activity, String text) {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    /**
     * Waits for the camera screen's tabbed list (ReceivingTabbedListFragment) to show the text. That
     * list drops a load that lands before its tabs exist and shows the next one, which a change of
     * the listed data brings; such a change is made until the text shows.
     */
    private void waitForList(Activity camera, String text, Uri listed) throws InterruptedException {
        for (int i = 0; i < 40 && !shownTexts(camera).contains(text); i++) {
            context.getContentResolver().notifyChange(listed, null);
            for (int j = 0; j < 10; j++) {
                idle();
                Thread.sleep(10);
            }
        }
        waitForText(camera, text);
    }

    private static void waitForText(Activity activity, String text) throws InterruptedException {
        waitFor(() -> shownTexts(activity).contains(text));
    }

    private void download(ReceivingActivity receiving, int... choices) {
        download(receiving, false, choices);
    }

    /**
     * The download menu action: the setup questions, when asked, answered with the given choices
     * (shipments or invoices, overages or not, read-only or not), then DownloadReceivingActivity
     * and its service, with the screen turned off meanwhile when asked; its result goes back to
     * the receiving screen.
     */
    private void download(ReceivingActivity receiving, boolean screenOff, int... choices) {
        menu(receiving, R.id.action_receiving_download);
        for (int choice : choices) {
            answer(receiving, choice);
        }
        ShadowActivity.IntentForResult forDownload = shadowOf(receiving).getNextStartedActivityForResult();
        assertEquals(ActivityRequestConstants.RECEIVING_FILE_DOWNLOAD_STARTED_REQUEST_CODE, forDownload.requestCode);
        ActivityController<DownloadReceivingActivity> downloading = Robolectric.buildActivity(DownloadReceivingActivity.class,
                forDownload.intent).setup();
        if (choices.length == 0) {
            assertEquals("Downloading replaces the receiving data on this device. Continue?", acknowledge());
        }
        if (screenOff) {
            downloading.pause().stop();
        }
        handle(startedService(ReceivingDownloadService.class), ReceivingDownloadService.RECEIVING_DOWNLOAD_RESULT);
        assertEquals("Receiving data downloaded.", acknowledge());
        assertEquals(Activity.RESULT_OK, shadowOf(downloading.get()).getResultCode());
        shadowOf(receiving).receiveResult(forDownload.intent, Activity.RESULT_OK, null);
        idle();
    }

    private ReceivingActivity openReceivingWithShipments() throws Exception {
        ReceivingActivity receiving = openReceiving();
        download(receiving, 0, 0, 0);
        waitForText(receiving, "Shipment: 501");
        return receiving;
    }

    /** From the shipment list through shipment 501 and its tote 7 to the item screen of line 1. */
    private ReceivingProductDetailsActivity openItem(ReceivingActivity receiving) throws Exception {
        tapRow(receiving, "Shipment: 501");
        ShipmentDetailsActivity shipment = startedActivity(receiving, ShipmentDetailsActivity.class);
        waitForText(shipment, "Tote: 7");
        assertTrue(shownTexts(shipment).containsAll(Arrays.asList("Shipment: 501", "0/7", "Cold Box: 8", "1/1")));

        tapRow(shipment, "Tote: 7");
        ContainerDetailsActivity container = startedActivity(shipment, ContainerDetailsActivity.class);
        waitForText(container, "Item: 426050");
        assertTrue(shownTexts(container).containsAll(Arrays.asList("Tote: 7", "0/5", "Item: 1103522", "0/2")));

        tapRow(container, "Item: 426050");
        ReceivingProductDetailsActivity item = startedActivity(container, ReceivingProductDetailsActivity.class);
        idle();
        return item;
    }

    private static String shown(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private ReceivingCameraScanActivity openCamera(ReceivingActivity receiving) {
        menu(receiving, R.id.action_receiving_camera);
        ShadowActivity.IntentForResult forCamera = shadowOf(receiving).getNextStartedActivityForResult();
        assertEquals(ActivityRequestConstants.RECEIVING_CAMERA_SCAN_REQUEST_CODE, forCamera.requestCode);
        ReceivingCameraScanActivity camera = Robolectric.buildActivity(ReceivingCameraScanActivity.class,
                forCamera.intent).setup().get();
        idle();
        return camera;
    }

    private static void scan(ReceivingCameraScanActivity camera, String code) {
        camera.didScanBarcode(code, null);
        idle();
    }

    /** The value of one column of the container line. */
    private String line(String containerLine, String column) {
        return column(ITEMS, column, "containerLineID = ?", containerLine).get(0);
    }

    private void countScanned(String containerLine, int scanned) {
        ContentValues values = new ContentValues();
        values.put("scannedCNT", scanned);
        context.getContentResolver().update(ReceivingContract.BASE_URI, values, "containerLineID = ?",
                new String[]{containerLine});
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void downloadTheReceivingFileForTheAccounts() throws Exception {
        ReceivingActivity receiving = openReceivingWithShipments();
        assertTrue(shownTexts(receiving).containsAll(Arrays.asList("Account: 1234-56789", "1/8")));
        // the last 7 days only: shipment 502 (9 days ago) stays out
        assertEquals(Arrays.asList("1", "2", "3"), column(ITEMS, "containerLineID", null));

        // a second download asks before replacing the data, not the setup questions; its result
        // still arrives when the screen was turned off meanwhile
        countScanned("1", 2);
        download(receiving, true);
        assertEquals("0", line("1", "scannedCNT"));
    }

    @Test
    public void importAReceivingFile() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "receivingdata.txt");
        Files.write(file.toPath(), ("{\"accounts\":[{\"accountID\":\"1234-56789\",\"shipments\":[{\"shipmentID\":\"777\","
                + "\"containers\":[{\"containerID\":\"70\",\"status\":\"Shipped\",\"containerItemDetails\":"
                + "[{\"containerLineID\":\"71\",\"item\":\"426050\",\"receivedQty\":1,\"shippedQty\":4}]}]}]}]}")
                .getBytes(StandardCharsets.UTF_8));
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ReceivingActivity receiving = openReceiving();

        menu(receiving, R.id.action_receiving_import);
        Dialog chooser = dialog(receiving, ReceivingActivity.REQUEST_FILE_DIALOG_TAG).getDialog();
        handle(startedService(FileLookupService.class), FileLookupService.FILE_LOOKUP_RESULT_ACTION);
        tapRow(chooser.getWindow().getDecorView(), "receivingdata.txt");
        handle(startedService(FileImportService.class), FileImportService.JSON_FILE_PARSE_RESULT_ACTION);
        assertEquals("The receiving file was imported.", acknowledge());
        waitForText(receiving, "Shipment: 777");
        assertTrue(shownTexts(receiving).contains("1/4"));
        assertEquals(Arrays.asList("71"), column(ITEMS, "containerLineID", null));
    }

    @Test
    public void listShipmentsAndInvoices() throws Exception {
        ReceivingActivity receiving = openReceivingWithShipments();
        assertTrue(shownTexts(receiving).containsAll(Arrays.asList("NOT RECEIVED", "PARTIAL", "RECEIVED", "1/8")));

        // the settings screen switches to invoices; the next receiving screen lists them
        receiving.drawerManager.selectItem(DrawerManager.SETTINGS);
        GeneralSettingsActivity settings = startedActivity(receiving, GeneralSettingsActivity.class);
        settings.findViewById(R.id.receiving_method_settings_invoice_radio).performClick();
        settings.drawerManager.selectItem(DrawerManager.RECEIVING);
        ReceivingActivity invoices = startedActivity(settings, ReceivingActivity.class);
        waitForText(invoices, "Invoice: INV-880101");
        List<String> shown = shownTexts(invoices);
        assertTrue(shown.containsAll(Arrays.asList("0/7", "Invoice: INV-880102", "1/1")));
        assertFalse(shown.contains("Shipment: 501"));
    }

    @Test
    public void openAShipmentAContainerAndAnItem() throws Exception {
        ReceivingProductDetailsActivity item = openItem(openReceivingWithShipments());
        assertEquals("5", shown(item, R.id.product_details_shipped_qty));
        assertEquals("0", shown(item, R.id.product_details_received_qty));
    }

    @Test
    public void countReceivedQuantityByTapping() throws Exception {
        ReceivingProductDetailsActivity item = openItem(openReceivingWithShipments());
        item.findViewById(R.id.product_details_quantity_fragment_container_inventory).performClick();
        keypad(item, "itemQuantitySelectorDialog", "3");

        assertEquals("3", shown(item, R.id.product_details_received_qty));
        assertEquals("3", line("1", "scannedCNT"));
        assertEquals("1", line("1", "itemStatus"));
        startedService(ReceivingFileExportService.class);
    }

    @Test
    public void countReceivedQuantityByScan() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReceivingCameraScanActivity camera = openCamera(openReceivingWithShipments());
        // the first scan finds the item's container, the second opens the keypad on its line
        scan(camera, "1103522");
        waitForText(camera, "Item: 1103522");
        scan(camera, "1103522");
        keypad(camera, "itemQuantitySelectorDialog2", "2");

        assertEquals("2", line("2", "scannedCNT"));
        assertEquals("2", line("2", "itemStatus"));
        startedService(ReceivingFileExportService.class);
    }

    @Test
    public void uploadReceiving() throws Exception {
        ReceivingActivity receiving = openReceivingWithShipments();
        countScanned("1", 3);
        menu(receiving, R.id.action_receiving_upload);
        // the user leaves the screen during the upload, and comes back after it ended
        receivingScreen.pause().stop();
        handle(startedService(ReceivingUploadService.class), ReceivingUploadService.RECEIVING_UPLOAD_SERVICE_ACTION);
        receivingScreen.restart().resume();

        assertEquals("The received quantities were uploaded.", acknowledge());
        assertEquals("3", line("1", "receivedQTY"));
        assertEquals("0", line("1", "scannedCNT"));
        waitForText(receiving, "4/8");

        // with no connection the user is told so, and the new count stays to be sent
        countScanned("1", 2);
        backend.stop();
        menu(receiving, R.id.action_receiving_upload);
        handle(startedService(ReceivingUploadService.class), ReceivingUploadService.RECEIVING_UPLOAD_SERVICE_ACTION);
        assertEquals("Please connect to the internet and try again.", acknowledge());
        assertEquals("2", line("1", "scannedCNT"));
    }

    @Test
    public void sendAServiceRequest() throws Exception {
        ReceivingActivity receiving = openReceiving();
        menu(receiving, R.id.action_receiving_service_request);
        ServiceRequestActivity request = startedActivity(receiving, ServiceRequestActivity.class);

        request.findViewById(R.id.select_account_layout).performClick();
        ShadowActivity.IntentForResult forAccount = shadowOf(request).getNextStartedActivityForResult();
        AccountsActivity accounts = Robolectric.buildActivity(AccountsActivity.class, forAccount.intent).setup().get();
        tapRow(accounts, "1234-56789");
        shadowOf(request).receiveResult(forAccount.intent, shadowOf(accounts).getResultCode(),
                shadowOf(accounts).getResultIntent());

        request.findViewById(R.id.receiving_service_reason_text).performClick();
        // position 8 of the reason menu, after "Select A Reason" and seven others: Other
        ((ListView) shadowOf(context).getLatestPopupWindow().getContentView()).performItemClick(null, 8, 8);
        assertEquals("Other", shown(request, R.id.receiving_service_reason_text));
        ((EditText) request.findViewById(R.id.comments_edittext)).setText("Tote 7 arrived open");
        ((EditText) request.findViewById(R.id.receiving_service_name_entry)).setText("Dana Reyes");
        ((EditText) request.findViewById(R.id.receiving_service_phone_entry)).setText("5550100123");
        ((EditText) request.findViewById(R.id.receiving_service_email_entry)).setText(CIM_USER);
        request.findViewById(R.id.send_button).performClick();

        handle(startedService(ReceivingServiceRequestUploadService.class),
                ReceivingServiceRequestUploadService.RECEIVING_SERVICE_REQUEST_RESULT);
        assertEquals("Your request was sent.", acknowledge());
        assertTrue(request.isFinishing());
    }

    @Test
    public void exportAndDeleteTheReceivingFile() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReceivingActivity receiving = openReceivingWithShipments();
        countScanned("1", 2);

        menu(receiving, R.id.action_receiving_export);
        Intent exported = handle(startedService(ReceivingFileExportService.class),
                BaseFileExportService.EXPORT_FILE_RESULT_ACTION);
        String name = exported.getStringExtra(BaseFileExportService.EXPORT_FILE_NAME_KEY);
        assertEquals("FILE " + name + " SAVED", ShadowToast.getTextOfLatestToast());
        File file = new File(exported.getStringExtra(BaseFileExportService.EXPORT_FILE_FULL_PATH_KEY));
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("\"item\":\"426050\""));

        menu(receiving, R.id.action_receiving_delete);
        android.support.v7.app.AlertDialog choices = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        choices.getListView().performItemClick(null, 1, 1);
        choices.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        handle(startedService(ReceivingFileDeleteService.class), "deleteFileResultAction");
        assertFalse(file.exists());
        assertEquals("1 files deleted. ", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules ------------------------------------------------------------------------------

    @Test
    public void cameraScreenFollowsTheDisplayMode() throws Exception {
        ReceivingCameraScanActivity camera = openCamera(openReceivingWithShipments());
        waitForList(camera, "Shipment: 501", ReceivingContract.ShipmentEntry.SHIPMENT_URI);
        // a container label (20 digits, the container number in digits 11 to 19) shows its items
        scan(camera, "00000000000000000080");
        waitForText(camera, "Item: 3309110");
        assertFalse(shownTexts(camera).contains("Shipment: 501"));

        // back goes up a level at a time: the shipment's containers, the shipments, then out
        camera.onBackPressed();
        waitForList(camera, "Tote: 7", ReceivingContract.ContainerEntry.CONTAINER_URI);
        assertTrue(shownTexts(camera).contains("Cold Box: 8"));
        camera.onBackPressed();
        waitForList(camera, "Shipment: 501", ReceivingContract.ShipmentEntry.SHIPMENT_URI);
        camera.onBackPressed();
        assertTrue(camera.isFinishing());
    }

    @Test
    public void overAndUnderReceivedItems() throws Exception {
        ReceivingCameraScanActivity camera = openCamera(openReceivingWithShipments());
        scan(camera, "1103522");
        waitForText(camera, "Item: 1103522");

        // overages allowed at setup: more than shipped is taken after the overage warning
        scan(camera, "1103522");
        keypad(camera, "itemQuantitySelectorDialog2", "3");
        assertEquals("0", line("2", "scannedCNT"));
        assertEquals("This quantity is more than was shipped.", acknowledge());
        assertEquals("3", line("2", "scannedCNT"));
        assertEquals("2", line("2", "itemStatus"));

        // "receive as is" closes the container: the line not yet counted is received short
        camera.findViewById(R.id.receive_as_is_button).performClick();
        idle();
        assertEquals("1", line("1", "receivedType"));
        assertEquals("2", line("1", "itemStatus"));
        assertEquals("2", line("2", "receivedType"));
        // a short line is read-only: scanning it opens no keypad
        scan(camera, "426050");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("426050"));
        assertNull(camera.getSupportFragmentManager().findFragmentByTag("itemQuantitySelectorDialog1"));
    }

    @Test
    public void scansThatMatchNothing() throws Exception {
        ReceivingCameraScanActivity camera = openCamera(openReceivingWithShipments());
        scan(camera, "999999");
        assertEquals("ITEM ID: 999999 NOT FOUND", ShadowToast.getTextOfLatestToast());
        scan(camera, "00000000000000000990");
        assertEquals("CONTAINER ID: 99 NOT FOUND", ShadowToast.getTextOfLatestToast());
        scan(camera, "12AB");
        assertTrue(dialog(camera, "InvalidBarcodeScanDialog").getDialog().isShowing());
        assertNull(ReceivingManager.sharedInstance().getCurrentContainerID());
    }
}
