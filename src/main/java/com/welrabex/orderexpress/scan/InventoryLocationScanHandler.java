package com.welrabex.orderexpress.scan;

import android.support.v4.app.FragmentActivity;

import com.welrabex.orderexpress.main.SharedPreferencesManager;

/**
 * Class to be used to handle barcode scans related to inventory locations.
 */
public class InventoryLocationScanHandler {

  /**
   * Key under which the last scanned barcode is passed along with item values.
   */
  public static final String SCANNED_BARCODE_KEY = "scannedBarcode";

  protected SharedPreferencesManager preferencesManager = SharedPreferencesManager.sharedInstance();
  protected FragmentActivity callingActivity;

  public InventoryLocationScanHandler(FragmentActivity callingActivity) {
    this.callingActivity = callingActivity;
  }

  public boolean shouldAcceptItemScans() {
    // Check our preferences to see if we can accept scans yet
    return preferencesManager.getCurrentInventoryLocationId() != -1L;
  }
}
