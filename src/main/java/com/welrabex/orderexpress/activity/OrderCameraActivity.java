package com.welrabex.orderexpress.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.animation.OrderCameraFooterAnimationHelper;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.OrderExpressActivityType;
import com.welrabex.orderexpress.common.PermissionsHelper;
import com.welrabex.orderexpress.fragment.OrderCameraScanItemDetailsFragment;
import com.welrabex.orderexpress.fragment.dialog.OrderItemQuantityOverageDialogFragment;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.scan.OrderItemScanHandler;
import com.welrabex.orderexpress.scan.ScanResult;
import com.welrabex.orderexpress.service.OrderingFileExportService;

/**
 * Camera screen that adds each scanned item to the current order through OrderItemScanHandler
 * (one more of an item already in the order), and shows the last item in the footer.
 */
public class OrderCameraActivity extends BaseCameraScanActivity implements OrderItemScanHandler.OrderItemScanListener {

    OrderCameraScanItemDetailsFragment itemDetailsFragment;
    View itemDetailsContainer;
    View closeButton;
    View keypadButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_camera);

        // There is no picker view when running unit tests.
        if (picker.getRootPickerObj() != null) {
            LinearLayout contentFrame = (LinearLayout) findViewById(R.id.order_camera_content_frame);
            contentFrame.addView(picker.getRootPickerObj());
            picker.setClickable(false);
        }

        scanHandler = new OrderItemScanHandler(this, this);
        itemDetailsFragment = (OrderCameraScanItemDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.order_camera_item_details_fragment);
        itemDetailsContainer = findViewById(R.id.order_camera_item_details_container);

        closeButton = findViewById(R.id.order_camera_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToPreviousActivity();
            }
        });

        keypadButton = findViewById(R.id.order_camera_scan_keypad_button);
        keypadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed code goes through didScanBarcode like a camera scan.
                instructionsDelegate.removeInstructionsFragment();
                picker.pauseScanning();
                Intent keypadIntent = new Intent(getBaseContext(), KeypadActivity.class);
                keypadIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(keypadIntent, ActivityRequestConstants.KEYPAD_REQUEST_CODE);
            }
        });

        noCameraPermissionMessage();
    }

    @Override
    protected void noCameraPermissionMessage() {
        if (!shouldDisplayInstructions() && shouldDisplayPermissionMsg
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            View message = findViewById(R.id.order_camera_no_permission);
            if (message != null) {
                message.setVisibility(View.VISIBLE);
                shouldDisplayPermissionMsg = false;
            }
        }
    }

    @Override
    public void didScanBarcode(String barcode, String symbology) {
        picker.pauseScanning();
        ScanResult scanResult = ScanResult.createScanResult(barcode, null);
        if (!scanResult.isValidBarcodeForAnItem() && !isFinishing()) {
            showInvalidScanDialogAndResumeScanningOnClick();
            return;
        }
        // Without a current order the handler drops the scan silently.
        if (!scanHandler.shouldAcceptItemScans()) {
            resumeScanning();
            return;
        }
        scanHandler.performScanReceived(scanResult);
    }

    /**
     * Both inserts and quantity updates of the scanned item arrive here (token 6).
     */
    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        if (OrdersContract.OrderItem.maxItemQuantityReached(uri)) {
            OrderItemQuantityOverageDialogFragment.addFragmentToActivityAndShowDialog(this,
                    OrderDetailActivity.ORDER_QUANTITY_OVERAGE_FRAGMENT_TAG);
        } else if (uri != null && !OrdersContract.ERROR_URI.equals(uri)) {
            FlurryWrapper.logEvent("OrderCameraItemAdded");
            ContentValues values = (ContentValues) cookie;
            Long quantity = OrdersContract.getQuantityFromOrderItemUri(uri);
            if (quantity == null) {
                quantity = values.getAsLong("quantity");
            }
            showScannedItem(values.getAsString("scannedBarcode"), values.getAsString("name"), quantity);
            autoSave();
        }
        resumeScanning();
    }

    protected void showScannedItem(String barcode, String name, Long quantity) {
        if (quantity != null) {
            itemDetailsFragment.setItemQuantityView(quantity);
            numberFlashOver.flash(String.valueOf(quantity), SCAN_QTY_MILLISECONDS_TO_FLASH);
        }
        itemDetailsFragment.setItemBarcodeView(barcode);
        itemDetailsFragment.setItemTradeNameView(name);
        if (itemDetailsContainer.getVisibility() != View.VISIBLE) {
            itemDetailsContainer.setVisibility(View.VISIBLE);
            itemDetailsContainer.startAnimation(OrderCameraFooterAnimationHelper.getShowDetailsAnimation(this, null));
        }
    }

    /**
     * Writes the order file after each added item, as the order screen does (storage request 9).
     */
    protected void autoSave() {
        if (PermissionsHelper.checkPermissions(this, 9, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            autoSaveWithPermission();
        }
    }

    protected void autoSaveWithPermission() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ShouldToastSuccess", false);
        OrderingFileExportService.startOrderExport(this, preferenceManager.getCurrentOrderId(), resultIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                autoSaveWithPermission();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == ActivityRequestConstants.KEYPAD_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("keypadresultstring")) {
                didScanBarcode(intent.getStringExtra("keypadresultstring"), null);
            } else {
                resumeScanning();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void resumeScanning() {
        picker.resumeScanning();
    }

    @Override
    protected void returnToPreviousActivity() {
        startActivity(new Intent(this, OrderDetailActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        returnToPreviousActivity();
    }

    @Override
    protected OrderExpressActivityType getActivityType() {
        return OrderExpressActivityType.ORDERING_CAMERA;
    }

    @Override
    public int getInstructionsText() {
        return R.string.order_camera_scanning_instructions_details;
    }
}
