/*
 * Runs a camera barcode-scanning screen on a Scandit picker. onCreate builds the picker and its
 * quantity flash overlay. The camera starts in onResume only when the instructions are hidden and
 * the camera permission is held; otherwise it starts once the instructions are removed. Each scan
 * session passes its newly recognized data through didScan to the subclass's didScanBarcode. Both
 * invalid-scan dialogs hand control back to the subclass's resumeScanning when dismissed. The
 * activity type the subclass supplies keys the hide-instructions preference and picks the extra
 * sent to the settings screen.
 */
package com.welrabex.orderexpress.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.welrabex.orderexpress.common.InstructionsDelegate;
import com.welrabex.orderexpress.common.OrderExpressActivityType;
import com.welrabex.orderexpress.fragment.dialog.DefaultSettingsDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.InvalidBarcodeScanWarningDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.InvalidScanWarningDialogFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.scan.BaseScanHandler;
import com.welrabex.orderexpress.scan.ScanResult;
import com.welrabex.orderexpress.view.NumberFlashOver;
import com.welrabex.orderexpress.wrapper.scandit.BarcodePickerWrapper;
import com.scandit.barcodepicker.OnScanListener;
import com.scandit.barcodepicker.ScanSession;
import com.scandit.recognition.Barcode;

/**
 * This base activity is for camera scan activities. Only implemented subclasses are:
 * OrderingScanActivity and MoveInventoryScanActivity.
 */
public abstract class BaseCameraScanActivity extends BaseFragmentAwareAppCompatActivity implements
    InstructionsDelegate.InstructionsDelegateClient, DefaultSettingsDialogFragment.DefaultSettingsTouchListener,
    BaseScanHandler.ScanResultListener, OnScanListener {

  /**
   * Created in initializeAndStartBarcodeScanning, then released and set to null in onDestroy, so
   * any later lifecycle call finds it null.
   */
  BarcodePickerWrapper picker;

  /**
   * A new delegate is made on every onStart, and that call also asks it to add the instructions
   * fragment.
   */
  InstructionsDelegate instructionsDelegate;

  SharedPreferencesManager preferenceManager;

  public NumberFlashOver numberFlashOver;
  public BaseScanHandler scanHandler;
  protected boolean shouldDisplayPermissionMsg = true;

  public static final int SCAN_QTY_MILLISECONDS_TO_FLASH = 500;
  private static final String INVALID_SCAN_DIALOG = "InvalidScanDialog";
  private static final String INVALID_BARCODE_SCAN_DIALOG = "InvalidBarcodeScanDialog";

  protected abstract void noCameraPermissionMessage();

  protected abstract void returnToPreviousActivity();

  protected abstract void resumeScanning();

  protected abstract OrderExpressActivityType getActivityType();

  public abstract void didScanBarcode(String itemCIN, String qtyScanned);

  public void onClick(View v) {
    // intentionally does nothing
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The preferences manager must be set before checkScanSettingsSet runs, because that method
    // reads the duplicate-items setting from it.
    preferenceManager = SharedPreferencesManager.sharedInstance();

    checkScanSettingsSet();
    // This only builds the picker and its overlay; the camera itself is started later, in onResume
    // or handleRemoveInstructions.
    initializeAndStartBarcodeScanning();
  }

  public void initializeAndStartBarcodeScanning() {
    BarcodePickerWrapper mPicker = new BarcodePickerWrapper(this);

    mPicker.configOverlayView();
    mPicker.setOnScanListener(this);

    picker = mPicker;

    // The flash overlay is attached to the picker's root view, so it can only be created after the
    // picker exists.
    numberFlashOver = new NumberFlashOver(this, picker.getRootPickerObj());
  }

  // Uses the picker's root view as content, except when running unit tests
  private void setContentView(BarcodePickerWrapper pickerWrapper) {
    String stringCheck = System.getProperty("runningUnitTest");

    if (stringCheck == null || (!"true".equalsIgnoreCase(stringCheck))) {
      setContentView(pickerWrapper.getRootPickerObj());
    }
  }

  @Override public void didScan(ScanSession session) {
    // Starts empty, so a session with no newly recognized codes reports an empty item string.
    String actual = "";
    // Each pass overwrites actual, so when a session has several new codes, only the last one's
    // data reaches didScanBarcode.
    for (Barcode code : session.getNewlyRecognizedCodes()) {
      actual = code.getData();
      // Data longer than 30 characters is cut to its first 25 plus the 5-character marker, so 40
      // characters become 30. Data of exactly 30 characters passes unchanged.
      if (actual.length() > 30) {
        actual = actual.substring(0, 25) + "[...]";
      }
    }

    // Camera scans always pass an empty quantity string.
    didScanBarcode(actual, "");
  }

  @Override public void onStart() {
    super.onStart();

    instructionsDelegate = new InstructionsDelegate(this, getSupportFragmentManager());
    instructionsDelegate.addInstructionsFragment();
  }

  @Override public void onResume() {
    super.onResume();

    // The camera stays off while instructions show. checkCameraPermissions may itself start a
    // permission request or show the message and return false, in which case scanning is not
    // started here.
    if (!shouldDisplayInstructions() && checkCameraPermissions()) {
      picker.startScanning();
    }
  }

  @Override protected void onPause() {
    super.onPause();

    // The picker is null once onDestroy has released it.
    if (picker != null) {
      picker.pauseScanning();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // Releases the picker's resources and drops the reference, so the null checks elsewhere skip
    // it afterwards.
    if (picker != null) {
      picker.onDestroy();
      picker = null;
    }
  }

  @Override public boolean shouldDisplayInstructions() {
    return !preferenceManager.getHideInstructionsPreference(getActivityType());
  }

  @Override public void doneButtonClicked(View v) {
    instructionsDelegate.removeInstructionsFragment();
  }

  @Override public void handleRemoveInstructions() {
    // Saving this first makes shouldDisplayInstructions false, so later onResume calls start the
    // camera directly.
    preferenceManager.setHideInstructionsPreference(getActivityType(), true);
    if (checkCameraPermissions()) {
      picker.startScanning();
    }
  }

  public void checkScanSettingsSet() {
    // The default settings dialog appears only while the duplicate-items setting is still unset.
    if (preferenceManager.getDuplicateItemsSettingNotSet()) {
      showSettingsDialog();
    }
  }

  //Default settings dialog shown when the duplicate items setting hasn't been set yet
  public void showSettingsDialog() {
    // show(ft, tag) adds the dialog and commits this same transaction, so removing an earlier copy
    // and adding the new dialog take effect together.
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

    // Remove a previously shown instance before showing a new one
    Fragment prev = getSupportFragmentManager().findFragmentByTag("defaultSettingsDialogFragment");
    if (prev != null) {
      ft.remove(prev);
    }
    DefaultSettingsDialogFragment d = new DefaultSettingsDialogFragment();
    // Show the dialog.
    d.show(ft, "defaultSettingsDialogFragment");
  }

  public void goToSettingsActivity() {
    Intent intent = new Intent(this, GeneralSettingsActivity.class);
    OrderExpressActivityType activityType = getActivityType();

    // Only the two camera activity types get a requester extra; any other type opens settings
    // without one.
    if (activityType.equals(OrderExpressActivityType.INVENTORY_CAMERA)){
      intent.putExtra("settingsRequester", 401);
    } else if (activityType.equals(OrderExpressActivityType.ORDERING_CAMERA)){
      intent.putExtra("settingsRequester", 301);
    }

    startActivity(intent);
  }

  @Override public void onDefaultSettingsButtonClicked(Bundle options) {
    // Neither dialog button reads the options bundle.
    preferenceManager.setDefaultSettingsForCopyMoveOrderInventory();
  }

  @Override public void onSettingsScreenButtonClicked(Bundle options) {
    goToSettingsActivity();
  }

  /**
   * Returns true only when the camera permission is already granted. Otherwise it shows the
   * subclass message when a rationale is due, or starts a request with code 5, and returns false
   * in both cases so callers don't start the camera yet.
   */
  protected boolean checkCameraPermissions() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      if (shouldShowRequestPermissionRationale(
          this,
          Manifest.permission.CAMERA)) {
        noCameraPermissionMessage();
      } else {
        requestPermissions(this,
            new String[]{
                Manifest.permission.CAMERA
            }, 5);
      }
      return false;
    }
    return true;
  }

  /**
   * These are instance wrappers over the static ActivityCompat calls, which subclasses can
   * override.
   */
  protected boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
  }

  protected void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }

  /**
   * Any result for the camera permission request shows the no-camera-permission message.
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // 5 is the request code used in checkCameraPermissions; any other code goes to the superclass.
    switch (requestCode) {
      case 5: {
        noCameraPermissionMessage();
        break;
      }
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override public void handleContainerScanned(ScanResult result) {
    // No dialog is shown while the activity is finishing. In that case the dismiss listener never
    // runs, so scanning is not resumed either.
    if (!isFinishing()) {
      InvalidScanWarningDialogFragment dialog = new InvalidScanWarningDialogFragment();
      dialog.setDismissListener(invalidScanDialogDismissListener());
      dialog.show(getSupportFragmentManager(), INVALID_SCAN_DIALOG);
    }
  }

  protected void showInvalidScanDialogAndResumeScanningOnClick() {
    if (!isFinishing()) {
      InvalidBarcodeScanWarningDialogFragment dialog = new InvalidBarcodeScanWarningDialogFragment();
      dialog.setDismissListener(invalidScanDialogDismissListener());
      dialog.show(getSupportFragmentManager(), INVALID_BARCODE_SCAN_DIALOG);
    }
  }

  /**
   * Shared by both invalid-scan dialogs: dismissing either one calls the subclass's
   * resumeScanning.
   */
  DialogInterface.OnDismissListener invalidScanDialogDismissListener() {
    return new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface dialog) {
        resumeScanning();
      }
    };
  }

}
