/*
 * Shows a camera barcode scanner and returns the scanned value in the "barcode" extra of the
 * launching intent with RESULT_OK, or returns RESULT_CANCELED when the close button is tapped.
 * onCreate builds a BarcodePickerWrapper, adds its view to the content frame and starts scanning,
 * replacing the view with a text message when the scanning state is -1. didScan passes the last
 * newly recognized code to handleScan, which shortens long values, pauses scanning and finishes.
 * onDestroy releases the picker.
 */
package com.welrabex.orderexpress.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.wrapper.scandit.BarcodePickerWrapper;
import com.scandit.barcodepicker.OnScanListener;
import com.scandit.barcodepicker.ScanSession;
import com.scandit.recognition.Barcode;

public class InventoryLocationSheetScanActivity extends AppCompatActivity implements OnScanListener {

  /**
   * Set by initializeAndStartBarcodeScanning and cleared in onDestroy.
   */
  BarcodePickerWrapper picker;

  /**
   * Returns the launching intent unchanged, with RESULT_CANCELED.
   */
  protected View.OnClickListener closeButtonClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Intent intent = getIntent();
      setResult(RESULT_CANCELED, intent);
      finish();
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FlurryWrapper.logEvent("InventoryLocationCameraScan");
    setContentView(R.layout.inventory_location_camera_scan_sheet);
    setupCloseButton();
    initializeAndStartBarcodeScanning();
    // The state check below runs immediately after scanning is started.
    picker.startScanning();
    // -1 means the camera could not be used, e.g. permission denied
    if (picker.getScanningState() == -1) {
      // Replaces the scanner view with a centred white message placed 250 pixels below the top.
      LinearLayout layout = (LinearLayout) findViewById(R.id.inventory_camera_content_frame);
      layout.removeView(picker.getRootPickerObj());
      TextView textView = new TextView(this);
      textView.setText(getString(R.string.camera_permission_disabled_message));
      textView.setTextColor(Color.WHITE);
      textView.setGravity(Gravity.CENTER);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.setMargins(0, 250, 0, 0);
      textView.setLayoutParams(layoutParams);
      layout.addView(textView);
    }
  }

  /**
   * Builds the picker in a local variable and assigns the field only after the view is attached. A
   * null or illegal-argument error from the layout step is rethrown unless the system property
   * runningUnitTest is "true", in which case the picker is kept without a view.
   */
  public void initializeAndStartBarcodeScanning() {
    BarcodePickerWrapper picker = new BarcodePickerWrapper(this);
    picker.configOverlayView();
    picker.setOnScanListener(this);
    try {
      LinearLayout layout = (LinearLayout) findViewById(R.id.inventory_camera_content_frame);
      layout.addView(picker.getRootPickerObj());
    } catch (NullPointerException | IllegalArgumentException e) {
      if (!"true".equalsIgnoreCase(System.getProperty("runningUnitTest"))) {
        throw e;
      }
    }
    this.picker = picker;
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  protected void setupCloseButton() {
    ImageButton close = (ImageButton) findViewById(R.id.inventory_camera_close);
    close.setOnClickListener(closeButtonClickListener);
  }

  @Override
  public void didScan(ScanSession scanSession) {
    // With several new codes the last one wins; with none, an empty string is passed to
    // handleScan.
    String barcode = "";
    for (Barcode newCode : scanSession.getNewlyRecognizedCodes()) {
      barcode = newCode.getData();
    }
    handleScan(barcode);
  }

  protected void handleScan(String barcode) {
    String name = barcode;

    // Values over 30 characters keep their first 25 characters plus "[...]": a 40-character code
    // becomes 25 + 5 = 30 characters, and a value of exactly 30 characters is kept as is.
    if (name.length() > 30) {
      name = name.substring(0, 25) + "[...]";
    }

    picker.pauseScanning();
    Intent intent = getIntent();
    intent.putExtra("barcode", name);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    switch (requestCode) {
      case 5:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startScanning();
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

  }

  protected void startScanning() {
    picker.startScanning();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers a picker that was never created or was already released.
    if (null != picker) {
      picker.onDestroy();
      picker = null;
    }
  }
}
