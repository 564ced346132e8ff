package com.welrabex.orderexpress.wrapper.scandit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.main.PropertyReader;
import com.scandit.barcodepicker.BarcodePicker;
import com.scandit.barcodepicker.OnScanListener;
import com.scandit.barcodepicker.ScanOverlay;
import com.scandit.barcodepicker.ScanSettings;
import com.scandit.barcodepicker.ScanditLicense;
import com.scandit.recognition.Barcode;
import com.scandit.recognition.SymbologySettings;

/**
 * A wrapper class for use with Android's compatibility API managing permissions. Used so
 * the Bigger magical UI classes can be unit tested.
 *
 */
public class BarcodePickerWrapper {
    /**
     * Scanning states: -1 stopped, 0 paused, 1 running; getScanningState returns one of these.
     */
    public static final int SCANNING_STATE_RUNNING = 1;
    public static final int SCANNING_STATE_PAUSED = 0;
    public static final int SCANNING_STATE_STOPPED = -1;
    public static final int SETTINGS_QUARTER_SCREEN = 1;
    public static final int SETTINGS_FULL_SCREEN = 0;

    public static final int PERMISSIONS_REQUEST_CAMERA = 5;
    public static final int CAMERA_HIGH_DEF_MODE_THRESHOLD = 7;

    /**
     * Static, so every wrapper instance shares one picker and the newest construction replaces it
     * for all of them.
     */
    protected static BarcodePicker picker = null;
    protected int screenSize = SETTINGS_FULL_SCREEN;
    protected int scanningState = SCANNING_STATE_STOPPED;
    protected AppCompatActivity myContext = null;
    protected boolean isUnitTesting = false;

    /**
     * @param context use context for the view you plan to put the barcode picker into
     */
    public BarcodePickerWrapper(Context context) {
        this(context, SETTINGS_FULL_SCREEN);
    }

    /**
     * Allows setting whether the widget uses the quarter screen length or full
     *
     * @param context    use context for the view you plan to put the barcode picker into
     * @param screenSize SETTINGS_QUARTER_SCREEN or SETTINGS_FULL_SCREEN
     */
    public BarcodePickerWrapper(Context context, int screenSize) {
        this.screenSize = screenSize;
        try {
            // A cast throws ClassCastException on failure; this rethrow only replaces the message.
            myContext = (AppCompatActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Class does not extend AppCompatActivity, needed for API 23 request permissions support.");
        }

        //start up the Scandit Barcode Reader
        String unitTest = System.getProperty("runningUnitTest");
        // Scandit is started unless runningUnitTest is "true" in any letter case; the flag set
        // next is true in exactly that test case.
        isUnitTesting = unitTest != null && "true".equalsIgnoreCase(unitTest);
        if (!isUnitTesting) {
            initScandit(context);
        }
    }


    /**
     * Sets the license key before creating the picker, since the picker is built after the key is
     * registered.
     */
    private void initScandit(@NonNull Context context) {
        //Set the Scandit license key from the application properties
        ScanditLicense.setAppKey(new PropertyReader(context).getMyProperties("application.properties").getProperty("scandit.key"));

        ScanSettings settings = generateScanSettingsForBarcodeScanningWithinTheApp();

        //Instantiate our barcode picker view with the generated settings
        BarcodePicker picker = new BarcodePicker(context, settings);
        picker.setPinchToZoomEnabled(false);
        picker.setId(R.id.scandit_barcode_picker);

        // Assigns to the shared static field, not an instance field.
        this.picker = picker;
    }

    protected ScanSettings generateScanSettingsForBarcodeScanningWithinTheApp() {
        ScanSettings settings = ScanSettings.create();

        //Configure which barcodes the reader should scan for within the App
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_EAN8, true);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_EAN13, true);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_UPCA, true);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_UPCE, true);

        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_CODE39, true);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_CODE128, true);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_CODE11, false);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_CODE93, false);

        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_DATA_MATRIX, true);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_GS1_DATABAR, true);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_GS1_DATABAR_EXPANDED, true);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_GS1_DATABAR_LIMITED, true);

        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_INTERLEAVED_2_OF_5, true);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_MSI_PLESSEY, true);

        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_QR, true);

        //Symbologies that are not used by the application
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_CODABAR, false);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_AZTEC, false);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_MAXICODE, false);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_PDF417, false);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_TWO_DIGIT_ADD_ON, false);
        settings.setSymbologyEnabled(Barcode.SYMBOLOGY_FIVE_DIGIT_ADD_ON, false);

        //Adjust Specific Settings
        settings.getSymbologySettings(Barcode.SYMBOLOGY_MSI_PLESSEY).setChecksums(SymbologySettings.CHECKSUM_MOD_10);

        // Anything other than quarter screen, including unknown values, gets a centred hot spot
        // 30% of the view high with scanning limited to it.
        if (screenSize != SETTINGS_QUARTER_SCREEN) {
            //TODO we hard code the hot spot we may want to change these
            settings.setScanningHotSpot(0.5f, 0.5f);
            settings.setRestrictedAreaScanningEnabled(true);
            settings.setScanningHotSpotHeight(0.3f);
        } else {
            // Quarter screen scans the whole view, as the rectangle spans 0 to 1 on both axes.
            settings.setActiveScanningArea(1, new RectF(0, 0, 1, 1));
        }

        return settings;
    }

    public void configOverlayView() {
        configOverlayView(SETTINGS_FULL_SCREEN);
    }

    /**
     * @param screenSize is a magic number to decide if we want the widget to be full screen
     */
    public void configOverlayView(int screenSize) {
        // All picker calls are no-ops when no picker exists, such as under unit tests or after
        // onDestroy.
        if (picker != null) {
            //Get the default overlay view and customize it as needed
            ScanOverlay overlayView = picker.getOverlayView();

            //Draw the Viewfinder around the target Area in the Overlay View
            overlayView.drawViewfinder(true);

            // TODO make the x or y division of this relative, not hard values
            if (screenSize == SETTINGS_FULL_SCREEN) {
                overlayView.setViewfinderDimension(0.7f, 0.3f, 0.4f, 0.3f);
            } else {
                overlayView.setViewfinderDimension(0.9f, 0.6f, 0.4f, 0.3f);
            }

            //Set the preferences for what is done when a scan is successful
            overlayView.setBeepEnabled(true);
            overlayView.setVibrateEnabled(true);
            overlayView.setTorchEnabled(false);
        }
    }

    public void setOnScanListener(OnScanListener listener) {
        if (picker != null) {
            picker.setOnScanListener(listener);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (picker != null) {
            picker.setOnClickListener(listener);
        }
    }

    public void setClickable(boolean clickable) {
        if (picker != null) {
            picker.setClickable(clickable);
        }
    }

    public void startScanning() {
        if (picker != null) {
            // Without camera permission scanning is not started and the state is left unchanged;
            // the caller must call again after the permission is granted.
            if (checkCameraPermissions()) {
                picker.startScanning();
                setScanningState(SCANNING_STATE_RUNNING);
            }
        }
    }

    /**
     * Stops scanning. To only pause scanning see {@link #pauseScanning()}
     */
    public void stopScanning() {
        if (picker != null) {
            picker.stopScanning();
            setScanningState(SCANNING_STATE_STOPPED);
        }
    }

    public void pauseScanning() {
        if (picker != null) {
            picker.pauseScanning();
            setScanningState(SCANNING_STATE_PAUSED);
        }
    }

    public void resumeScanning() {
        if (picker != null) {
            picker.resumeScanning();
            setScanningState(SCANNING_STATE_RUNNING);
        }
    }

    public BarcodePicker getRootPickerObj() {
        return picker;
    }

    public ViewGroup.LayoutParams getViewParams(Context context) {

        // Any value other than quarter screen wraps content.
        if (screenSize != SETTINGS_QUARTER_SCREEN) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Point screenSize = ViewHelper.getDisplaySize(context);
            int width = screenSize.x;
            int height = screenSize.y;
            // Full display width and a quarter of its height, e.g. 1080x1920 gives 1080x480.
            RelativeLayout.LayoutParams scanditBarcodeParams = new RelativeLayout.LayoutParams(width, height / 4);
            scanditBarcodeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            return scanditBarcodeParams;
        }

    }


    //.......for the unit test..........
    public class PickerViewGroup extends ViewGroup {

        public PickerViewGroup(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {

        }
    }

    public ViewGroup getPickerViewGroup() {
        // This flag is true under unit tests, so this branch returns the placeholder group
        // during them and the picker otherwise.
        if (isUnitTesting) {
            return new PickerViewGroup(this.myContext);
        } else {
            return picker;
        }
    }
    //.......................


    /**
     * This should be done by control to verify, but I'm doing it here for safety.
     *
     * @return true if permissions are set
     */
    protected boolean checkCameraPermissions() {
        // After onDestroy clears the context, permission is always reported missing.
        if (myContext == null) {
            return false;
        }

        if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(myContext, Manifest.permission.CAMERA) == false) {

                // No explanation needed, we can request the permission.
                requestPermissions(myContext, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);

            }
            // Returns false even right after requesting, because the grant arrives later through
            // the activity callback with PERMISSIONS_REQUEST_CAMERA.
            return false;

        } else {

            //we have permissions
            return true;

        }
    }

    /**
     * Kept as an overridable method so tests can replace the static ActivityCompat call.
     */
    protected boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    protected void requestPermissions(Activity activity, String permissions[], int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * @return SCANNING_STATE_STOPPED, SCANNING_STATE_PAUSED or SCANNING_STATE_RUNNING
     */
    public int getScanningState() {
        return scanningState;
    }

    private void setScanningState(int state) {
        scanningState = state;
    }

    /**
     * Clears the static picker for all instances, not just this one.
     */
    public void onDestroy() {
        myContext = null;
        picker = null;
    }
}
