/*
 * Runs the camera screen for counting inventory: a barcode comes from the camera picker or from a
 * typed entry, is handed to InventoryCameraScanHandler, and comes back through
 * scannedItemDetailsLoaded with the item's details. A second screen then collects the quantity,
 * and its result inserts a new row or updates an existing one under the current inventory and
 * location. The scanned item is kept in lastScannedItem between those two steps, and it survives
 * recreation together with the FULL/PARTIAL quantity type. Scanning is paused and the toggle and
 * keypad buttons are locked while a scan is being handled, and they are released again when the
 * result comes back. A completed insert either reports the item limit through a matched URI or
 * saves the location to a file, asking for storage permission first if needed.
 */
package com.welrabex.orderexpress.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.OrderExpressActivityType;
import com.welrabex.orderexpress.common.PermissionsHelper;
import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.fragment.dialog.ExceedMaxInventoryItemsErrorDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.welrabex.orderexpress.scan.InventoryCameraScanHandler;
import com.welrabex.orderexpress.scan.ScanResult;
import com.welrabex.orderexpress.service.InventoryFileExportService;

import java.util.Locale;

/**
 * Implements the insert, update and scan-handler callbacks itself, so each async handler and the
 * scan handler created in onCreate reports back to this activity.
 */
public class InventoryCameraActivity extends BaseCameraScanActivity implements NotifyingAsyncInsertHandler.AsyncInsertListener, NotifyingAsyncUpdateHandler.AsyncUpdateListener, InventoryCameraScanHandler.InventoryCameraScanHandlerListener {

    View scanModeView;

    /**
     * Holds the item between scannedItemDetailsLoaded and handleCameraScanResult; cleared when the
     * user backs out of the quantity screen, and saved in the bundle so a rotation keeps it.
     */
    ContentValues lastScannedItem;
    /**
     * Current quantity mode; null only until setupScanTypeButton runs, which defaults it to FULL,
     * so onSaveInstanceState can read its ordinal.
     */
    InventoryQuantityType inventoryQuantityType;
    public InventoryCameraScanHandler scanHandler;
    public NotifyingAsyncUpdateHandler notifyingAsyncUpdateHandler;
    NotifyingAsyncInsertHandler notifyingAsyncInsertHandler;

    ImageButton closeButton;
    TextView barcodeTextView;
    TextView nameTextView;
    LinearLayout itemDescriptionLayout;
    TextView inventoryCameraFooterScanMode;
    private Button inventoryKeypadButton;
    private ImageButton inventoryQuantityScanTypeButton;
    /**
     * Recognises the max-items URI that an insert can return instead of a new row URI.
     */
    private UriMatcher matcher;
    
    /**
     * Match code registered for the max-items path in buildUriMatcher and compared in
     * onInsertComplete.
     */
    public static final int MAX_ITEMS_URI = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inventory_camera);

        scanModeView = findViewById(R.id.inventory_camera_scan_mode_container);
        // Adding the null picker of a test run throws one or the other, swallowed only when the
        // system property runningUnitTest is "true". In every other case it is rethrown.
        try {
            LinearLayout contentFrame = (LinearLayout) findViewById(R.id.inventory_camera_content_frame);
            contentFrame.addView(picker.getRootPickerObj());
            picker.setClickable(false);
        } catch (NullPointerException | IllegalArgumentException ex) {
            if (!"true".equalsIgnoreCase(System.getProperty("runningUnitTest"))) {
                throw ex;
            }
        }
        
        // Built before any insert can complete, because onInsertComplete matches every returned
        // URI against it.
        matcher = buildUriMatcher();

        // On a fresh start there is no item yet; on recreation both the item and the quantity type
        // come back from the bundle, before setupScanTypeButton runs, so the saved type is not
        // overwritten by the FULL default.
        if (savedInstanceState == null) {
            this.lastScannedItem = new ContentValues();
        } else {
            this.lastScannedItem = savedInstanceState.getParcelable("lastScannedItem");
            this.inventoryQuantityType = InventoryQuantityType.getFromOrdinal(savedInstanceState.getInt("inventoryQuantityType"));
        }
        notifyingAsyncInsertHandler = new NotifyingAsyncInsertHandler(this, this);
        notifyingAsyncUpdateHandler = new NotifyingAsyncUpdateHandler(this, this);
        scanHandler = new InventoryCameraScanHandler(this, this);
        setupCloseButton();
        setupScanTypeButton();
        setupKeypadButton();
        barcodeTextView = (TextView) findViewById(R.id.textViewBarcode);
        nameTextView = (TextView) findViewById(R.id.textViewName);
        itemDescriptionLayout = (LinearLayout) findViewById(R.id.linearLayoutItemDesc);
        inventoryCameraFooterScanMode = (TextView) findViewById(R.id.inventory_camera_footer_scan_mode);
        if (savedInstanceState == null) {
            barcodeTextView.setText("");
            nameTextView.setText("");
            itemDescriptionLayout.setVisibility(View.GONE);
        } else {
            String desc = this.lastScannedItem.getAsString("name");
            String barcode = this.lastScannedItem.getAsString("scannedBarcode");
            int descVisible = savedInstanceState.getInt("itemDescriptionLayout", View.GONE);
            // Maps the saved value onto one of the three valid visibilities, with anything
            // unexpected becoming GONE.
            descVisible = descVisible == View.VISIBLE ? View.VISIBLE : descVisible == View.INVISIBLE ? View.INVISIBLE : View.GONE;
            barcodeTextView.setText(barcode);
            nameTextView.setText(desc);
            itemDescriptionLayout.setVisibility(descVisible);
        }
        // Runs after setupScanTypeButton so the footer text matches the restored or default type.
        setFooterScanMessageToCurrentScanType();
        noCameraPermissionMessage();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("lastScannedItem", this.lastScannedItem);
        // Stored as an ordinal and turned back into a type in onCreate with getFromOrdinal.
        outState.putInt("inventoryQuantityType", this.inventoryQuantityType.ordinal());
        outState.putInt("itemDescriptionLayout", this.itemDescriptionLayout.getVisibility());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void noCameraPermissionMessage() {
        // The message is shown only once the instructions are done, the picker reports state -1
        // and camera permission is not granted; this method is called from onCreate and again when
        // permission request 5 completes.
        boolean hasShownInstruction = !shouldDisplayInstructions();
        if (hasShownInstruction && picker.getScanningState() == -1
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            LinearLayout noCameraPermissionMSG = (LinearLayout) findViewById(R.id.inventory_camera_content_frame);
            // shouldDisplayPermissionMsg is cleared once the text is added, so later calls add
            // nothing.
            if (noCameraPermissionMSG != null && this.shouldDisplayPermissionMsg) {
                //check if scandit_barcode_picker exists in the layout. If so delete from view.
                final View scanditPicker = noCameraPermissionMSG.findViewById(R.id.scandit_barcode_picker);
                if ( scanditPicker != null){
                    noCameraPermissionMSG.removeView(picker.getRootPickerObj());
                }
                //check if no_camera_permissions_id exists in the layout. If so do nothing.
                final View noCameraPermissionId = noCameraPermissionMSG.findViewById(R.id.no_camera_permissions_id);
                if (noCameraPermissionId == null) {
                    TextView cameraPermissionTV = new TextView(this);
                    cameraPermissionTV.setText(getString(R.string.camera_permission_disabled_message));
                    cameraPermissionTV.setTextColor(Color.WHITE);
                    cameraPermissionTV.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins here are in pixels, so the 250 top offset is not scaled by screen
                    // density.
                    params.setMargins(0, 250, 0, 0);
                    cameraPermissionTV.setLayoutParams(params);
                    // Giving the text this id lets the lookup above find it on a later call and
                    // skip adding a second copy.
                    cameraPermissionTV.setId(R.id.no_camera_permissions_id);
                    noCameraPermissionMSG.addView(cameraPermissionTV);
                    this.shouldDisplayPermissionMsg = false;
                }
            }
        }
    }

    
    /**
     * Handles the return from KeypadActivity, where the user types a barcode instead of scanning
     * one.
     */
    protected void handleKeypadResult(int resultCode, Intent intent)
    {
        // The close button was hidden when the keypad was opened, so it is shown again whatever
        // the result.
        closeButton.setVisibility(View.VISIBLE);
        if(resultCode == Activity.RESULT_OK) {
            Bundle extras = intent.getExtras();
            if(extras.containsKey("keypadresultstring")) {
                String scannedBarcode = intent.getStringExtra("keypadresultstring");
                // A typed code goes down the same path as a camera scan, with no symbology.
                didScanBarcode(scannedBarcode, null);
            } else {
                resumeScanning();
            }
        } else {
            resumeScanning();
        }
    } 
    
    /**
     * Handles the return from the quantity screen started in showCameraScanResults and writes the
     * count for lastScannedItem.
     */
    protected void handleCameraScanResult(int resultCode, Intent intent)
    {
        closeButton.setVisibility(View.VISIBLE);
        picker.setClickable(false);
        if (resultCode == Activity.RESULT_OK) {
            String scannedQuantity = null;
            if (intent.hasExtra("keypadresultstring")) {
                scannedQuantity = intent.getStringExtra("keypadresultstring");
                // _id was stored as a string in setLastScannedItemData; getAsLong converts it back
                // here.
                long existingItemId = lastScannedItem.getAsLong("_id");
                String cin = lastScannedItem.getAsString("cin");
                String ndc = lastScannedItem.getAsString("ndc");
                String upc = lastScannedItem.getAsString("upc");
                String name = lastScannedItem.getAsString("name");
                int accunetSize = lastScannedItem.getAsInteger("accunetSize");
                long multiples = lastScannedItem.getAsLong("multiples");
                // An id of -1 means the item is not yet in this location, so it is inserted; any
                // other id updates that row.
                if (itemExistsInInventoryLocation(existingItemId)) {
                    // The quantity comes from the result string, not from lastScannedItem, and
                    // Float.valueOf parses it; for example "2.5" is stored as 2.5.
                    updateExistingItem(existingItemId, Float.valueOf(scannedQuantity), cin,
                    ndc, upc, name, inventoryQuantityType.name(),
                    accunetSize, multiples);
                } else {
                    insertNewItem(Float.valueOf(scannedQuantity), cin,
                            ndc, upc, name, inventoryQuantityType.name(),
                            accunetSize, multiples);
                }
            }
        } else {
            // gone back to camera, reset button (and quantity)
            lastScannedItem.clear();
            // The toggle was locked in didScanBarcode, so it is released here, where the user
            // backs out without saving.
            inventoryQuantityScanTypeButton.setClickable(true);
        }
        
        // Both result branches fall through to here: the item panel collapses vertically over 200
        // ms, the texts are cleared and scanning starts again.
        ScaleAnimation closeAnim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
        closeAnim.setDuration(200);
        itemDescriptionLayout.startAnimation(closeAnim);
        itemDescriptionLayout.setVisibility(View.GONE);
        barcodeTextView.setText("");
        nameTextView.setText("");
        resumeScanning();
    }
    
        /**
         * Request codes other than these two are ignored and not passed to the superclass.
         */
        @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {       
        // The keypad and scan-results requests. These must match the codes passed to
        // startActivityForResult below.
        switch(requestCode)
        {
        case ActivityRequestConstants.KEYPAD_REQUEST_CODE:
            handleKeypadResult(resultCode, intent);
            break;
        case ActivityRequestConstants.CAMERA_SCAN_RESULTS_CODE:
            handleCameraScanResult(resultCode, intent);
        }
    }
    
    protected void setupKeypadButton() {
        inventoryKeypadButton = (Button) findViewById(R.id.inventory_camera_scan_keypad_button);
        inventoryKeypadButton.setOnClickListener(keypadButtonClickListener);
    }
    
    protected void setupCloseButton() {
        closeButton = (ImageButton) findViewById(R.id.inventory_camera_close);
        closeButton.setOnClickListener(closeButtonClickListener);
    }
    
    private void setupScanTypeButton() {
        inventoryQuantityScanTypeButton = (ImageButton) findViewById(R.id.inventory_toggle_scan_type);
        // Only null when onCreate found no saved state; a restored type is kept.
        if (this.inventoryQuantityType == null) {
            this.inventoryQuantityType = InventoryQuantityType.FULL;
        }
        this.inventoryQuantityScanTypeButton.setTag(this.inventoryQuantityType);
        this.inventoryQuantityScanTypeButton.setOnClickListener(this.inventoryQuantityScanTypeButtonClickListener);
        setScanTypeInViewTo(this.inventoryQuantityType);
    }

    /**
     * The row is added under the current inventory and location from preferenceManager, and the
     * values also travel as the cookie; the completion arrives in onInsertComplete.
     */
    protected void insertNewItem(float quantity, String cin, String ndc, String upc, String name, String quantityType, int accunetSize, long multiples) {
        ContentValues values = new ContentValues();
        values.put("quantity", quantity);
        values.put("cin", cin);
        values.put("ndc", ndc);
        values.put("upc", upc);
        values.put("name", name);
        values.put("quantityType", quantityType);
        values.put("accunetSize", accunetSize);
        values.put("multiples", multiples);

        Uri targetUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(preferenceManager.getCurrentInventoryId(), preferenceManager.getCurrentInventoryLocationId());
        // The token 9 passed here is not read back by onInsertComplete.
        notifyingAsyncInsertHandler.start_Insert(9, values, targetUri, values);
    }

    /**
     * Same column set as insertNewItem, but the URI also names the item id and the update has no
     * selection; its completion in onUpdateComplete does nothing.
     */
    protected void updateExistingItem(long existingItemId, float quantity, String cin, String ndc, String upc, String name, String quantityType, int accunetSize, long multiples) {
        ContentValues values = new ContentValues();
        values.put("quantity", quantity);
        values.put("cin", cin);
        values.put("ndc", ndc);
        values.put("upc", upc);
        values.put("name", name);
        values.put("quantityType", quantityType);
        values.put("accunetSize", accunetSize);
        values.put("multiples", multiples);

        Uri targetUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(preferenceManager.getCurrentInventoryId(), preferenceManager.getCurrentInventoryLocationId(), existingItemId);
        notifyingAsyncUpdateHandler.start_Update(9, values, targetUri, values, null,null);
    }

    /**
     * Close, back and dismissing the max-items dialog all go through returnToPreviousActivity.
     */
    private OnClickListener closeButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            returnToPreviousActivity();
        }
    };

    private OnClickListener keypadButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
        	
            // The instructions are removed and the camera paused before the keypad screen opens on
            // top.
            instructionsDelegate.removeInstructionsFragment();
            pauseScanning();

            Intent keypadIntent = new Intent(getBaseContext(), KeypadActivity.class);
            keypadIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivityForResult(keypadIntent, ActivityRequestConstants.KEYPAD_REQUEST_CODE);
            // Hidden until handleKeypadResult runs.
            closeButton.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * returns to the previous screen when the max items error dialog is dismissed
     */
    private DialogInterface.OnDismissListener maxItemsDialogDismissListener = new DialogInterface.OnDismissListener() {

        // Leaves the camera screen once the user has seen that no more items can be added.
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            returnToPreviousActivity();
        }
    };

    protected void setFooterScanMessageToCurrentScanType() {
        // Any type other than FULL gets the partial text.
        if (getCurrentScanType().equals(InventoryQuantityType.FULL)) {
            inventoryCameraFooterScanMode.setText(getString(R.string.inventory_camera_footer_text_full));
        } else {
            inventoryCameraFooterScanMode.setText(getString(R.string.inventory_camera_footer_text_partial));
        }
    }

    protected OnClickListener inventoryQuantityScanTypeButtonClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The type is flipped first so the footer below reads the new value.
            toggleQuantityScanType();
            setFooterScanMessageToCurrentScanType();
        }
    };

    /**
     * Flips FULL to PARTIAL and anything else to FULL.
     */
    void toggleQuantityScanType() {
        // get the opposite type for the UI button toggle
        if (InventoryQuantityType.FULL.equals(getCurrentScanType())) {
            setScanTypeInViewTo(InventoryQuantityType.PARTIAL);
        } else {
            setScanTypeInViewTo(InventoryQuantityType.FULL);
        }
    }

    /**
     * Keeps the icon, the button tag and the inventoryQuantityType field in step; any value other
     * than FULL, null included, sets PARTIAL.
     */
    void setScanTypeInViewTo(InventoryQuantityType type) {
        if (InventoryQuantityType.FULL.equals(type)) {
            inventoryQuantityScanTypeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_full_white_24dp));
            inventoryQuantityScanTypeButton.setTag(InventoryQuantityType.FULL);
            inventoryQuantityType = InventoryQuantityType.FULL;
        } else {
            inventoryQuantityScanTypeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_partial_white_24dp));
            inventoryQuantityScanTypeButton.setTag(InventoryQuantityType.PARTIAL);
            inventoryQuantityType = InventoryQuantityType.PARTIAL;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    /**
     * Starts the items list and finishes this screen, instead of just popping back to whatever
     * screen started the camera.
     */
    @Override
    protected void returnToPreviousActivity() {
        Intent intent = new Intent(this, InventoryItemsActivity.class);
        startActivity(intent);
        finish();
    }
    
    @Override
    protected OrderExpressActivityType getActivityType() {
        return OrderExpressActivityType.INVENTORY_CAMERA;
    }

    @Override
    public void didScanBarcode(String barcode, String symbology) {
        Log.d(this.getClass().getCanonicalName(), "scanned barcode: " + barcode + "  with symbology: " + symbology);
        pauseScanning();
        this.inventoryQuantityScanTypeButton.setClickable(false);

        ScanResult scanResult = ScanResult.createScanResult(barcode, null);
        // An invalid barcode shows a dialog, which is skipped while the activity is finishing, and
        // returns before the handler sees it.
        if (!scanResult.isValidBarcodeForAnItem() && !isFinishing()) {
            showInvalidScanDialogAndResumeScanningOnClick();
            return;
        }
        scanHandler.performScanReceived(scanResult);
    }

    @Override
    public void onBackPressed() {
        returnToPreviousActivity();
    }

    @Override
    public void scannedItemDetailsLoaded(ContentValues itemValues) {

        String desc = itemValues.getAsString("name");
        String barcode = itemValues.getAsString("scannedBarcode");
        float quantity = itemValues.getAsFloat("quantity");
        int accunetSize = itemValues.getAsInteger("accunetSize");
        String formattedQuantity = getFormattedQuantity(quantity);

        // Must come before showCameraScanResults, because handleCameraScanResult reads the item
        // back from lastScannedItem.
        setLastScannedItemData(itemValues, quantity);

        numberFlashOver.flash(formattedQuantity, 500);
        showCameraScanResults(quantity, accunetSize);
        barcodeTextView.setText(barcode);

        nameTextView.setText(desc);
        ScaleAnimation openAnim = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
        // setFillAfter keeps the expanded state once the 200 ms animation ends.
        openAnim.setFillAfter(true);
        openAnim.setDuration(200);
        itemDescriptionLayout.setVisibility(View.VISIBLE);
        itemDescriptionLayout.startAnimation(openAnim);
    }

    protected void showCameraScanResults(float quantity, int accunetSize) {
        // pause scanning, display keypad
        pauseScanning();
        // Every extra is sent as a string: current quantity, a range of 0 to 9999.99 and the
        // item's accunetSize.
        Intent keypadIntent = new Intent(getBaseContext(), InventoryCameraScanResultsActivity.class);
        keypadIntent.putExtra("numberStrValue", String.valueOf(quantity));
        keypadIntent.putExtra("minValue", "0");
        keypadIntent.putExtra("maxValue", "9999.99");
        keypadIntent.putExtra("accunetSize", String.valueOf(accunetSize));
        // PARTIAL counts are whole numbers, so decimals are turned off for them and allowed for
        // any other type.
        if (getCurrentScanType() == InventoryQuantityType.PARTIAL) {
            keypadIntent.putExtra("isDecimal", "false");
        } else {
            keypadIntent.putExtra("isDecimal", "true");
        }
        keypadIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(keypadIntent, ActivityRequestConstants.CAMERA_SCAN_RESULTS_CODE);
        closeButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Gets a properly formatted string representing an inventory quantity, with
     * the precision, based on the current scan type (i.e. with or without
     * decimals).
     * 
     *
     * @param quantity
     *            quantity of in stock inventory for an item
     * @return formatted number string according to the scan type
     */
    private String getFormattedQuantity(float quantity) {
        // PARTIAL rounds to a whole number and any other type shows two places: 2.75 becomes "3"
        // in PARTIAL and "2.75" in FULL; Locale.US always gives a dot as the decimal separator.
        String inventoryQuantityFormat = InventoryQuantityType.PARTIAL == this.getCurrentScanType() ? "%.0f" : "%.2f";
        return String.format(Locale.US, inventoryQuantityFormat, quantity);
    }

    protected void setLastScannedItemData(ContentValues itemValues, float quantity) {
        // Clearing first leaves no keys from an earlier scan behind.
        this.lastScannedItem.clear();
        this.lastScannedItem.put("_id", itemValues.getAsString("_id"));
        this.lastScannedItem.put("quantity", quantity);
        this.lastScannedItem.put("cin", itemValues.getAsString("cin"));
        this.lastScannedItem.put("ndc", itemValues.getAsString("ndc"));
        this.lastScannedItem.put("upc", itemValues.getAsString("upc"));
        this.lastScannedItem.put("name", itemValues.getAsString("name"));
        // The type in force at scan time is stored with the item, and handleCameraScanResult
        // writes the type that is current when the count returns.
        this.lastScannedItem.put("quantityType", inventoryQuantityType.name());
        this.lastScannedItem.put("accunetSize", itemValues.getAsInteger("accunetSize"));
        this.lastScannedItem.put("multiples", itemValues.getAsLong("multiples"));
        // Kept so onCreate can put the barcode back into the panel after recreation.
        this.lastScannedItem.put("scannedBarcode", itemValues.getAsString("scannedBarcode"));
    }
    
    @Override
    public InventoryQuantityType getCurrentScanType() {
        return this.inventoryQuantityType;
    }

    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        // A returned URI that matches the maxitems path means the row was not added because the
        // limit was reached; it shows the error dialog, which leads back to the items list when
        // dismissed.
        if(InventoryCameraActivity.MAX_ITEMS_URI == this.matcher.match(uri)){
            ExceedMaxInventoryItemsErrorDialogFragment nad = new ExceedMaxInventoryItemsErrorDialogFragment();
            nad.setDismissListener(maxItemsDialogDismissListener);
            nad.show(getSupportFragmentManager(), "errorMaxInventoryItemsDialog");
        } else {
            // Only a normal insert is logged and auto-saved.
            FlurryWrapper.logEvent("InventoryCameraItemAdded");
            autoSave();
        }
    }

    /**
     * Auto save when the scanned barcode is added
     */
    public void autoSave() {
        // Request code 9 ties this check to onRequestPermissionsResult: when the check returns
        // false, the save happens only if that callback later receives a grant for code 9.
        if(PermissionsHelper.checkPermissions(this, 9, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            autoSaveWithPermission();
        }
    }

    public void autoSaveWithPermission() {
        // Writes the whole current inventory location to a file, not only the item just added.
        InventoryFileExportService
                .saveInventoryLocationToFile(this, preferenceManager.getCurrentInventoryId(), preferenceManager.getCurrentInventoryLocationId());
    }

    /**
     * Locks the toggle and the keypad so neither the quantity type nor a typed barcode can change
     * while a scan is being handled.
     */
    protected void pauseScanning()
    {
        picker.pauseScanning();
        inventoryQuantityScanTypeButton.setClickable(false);
        inventoryKeypadButton.setClickable(false);
    }
    
    @Override
    protected void resumeScanning()
    {
        // Releases both buttons that pauseScanning locked.
        picker.resumeScanning();
        inventoryQuantityScanTypeButton.setClickable(true);
        inventoryKeypadButton.setClickable(true);
    }
    
    @Override
    public void onUpdateComplete(int token, Object cookie, int result) {
    }

    public NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener keypadDialogListener() {
        return new NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener() {
            @Override
            public void onValuePositiveClick(String value, float parsedValue, boolean isValid) {
                // Only the parsed value is used; the raw string and the isValid flag are ignored.
                handleQuantityDialogUpdate(parsedValue);
            }

            @Override
            public void onDismiss(String dialogTag) {

            }
        };
    }

    /**
     * Changes only the stored quantity and the flashed number; nothing is written to the provider
     * here.
     */
    private void handleQuantityDialogUpdate(float quantity) {
        FlurryWrapper.logEvent("InventoryCameraEditQuantity");

        this.lastScannedItem.put("quantity", quantity);
        String formattedQuantity = getFormattedQuantity(quantity);
        numberFlashOver.flash(formattedQuantity, 500);
    }

    private UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Both # segments must be numbers, so for example inventory/4/inventoryLocation/2/maxitems
        // under this authority matches with code 1, while any other URI gives NO_MATCH.
        matcher.addURI("com.welrabex.orderexpress.inventory", "inventory/#/inventoryLocation/#/maxitems", InventoryCameraActivity.MAX_ITEMS_URI);
        return matcher;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            // Storage permission result for the request made in autoSave; a cancelled request
            // gives empty arrays and so no save.
            case 9: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    autoSaveWithPermission();
                }
                break;
            }
            // Camera permission result; the message check is run again with the new permission
            // state.
            case 5: {
                noCameraPermissionMessage();
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public int getInstructionsText()
    {
        return R.string.inventory_camera_scanning_instructions_details;
    }

    /**
     * -1 is the value that marks an item not yet in this location; any other id, including 0,
     * counts as existing.
     */
    protected boolean itemExistsInInventoryLocation(long existingItemId) {
        return existingItemId != -1;
    }
}
