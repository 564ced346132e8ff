package com.scandit.barcodepicker;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Scandit SDK, which no registry serves (camera scanning with a commercial
 * licence): an empty view that tracks the scanning state. There is no camera; a run or a test
 * hands a ScanSession to the app's scan listener.
 */
public class BarcodePicker extends RelativeLayout {
    private final ScanSettings settings;
    private final ScanOverlay overlayView = new ScanOverlay();
    private OnScanListener listener;
    private boolean pinchToZoomEnabled = true;
    private boolean scanning;
    private boolean paused;

    public BarcodePicker(Context context, ScanSettings settings) {
        super(context);
        this.settings = settings;
    }

    public void setPinchToZoomEnabled(boolean enabled) {
        pinchToZoomEnabled = enabled;
    }

    public ScanOverlay getOverlayView() {
        return overlayView;
    }

    public void setOnScanListener(OnScanListener listener) {
        this.listener = listener;
    }

    public void startScanning() {
        scanning = true;
        paused = false;
    }

    public void stopScanning() {
        scanning = false;
        paused = false;
    }

    public void pauseScanning() {
        paused = true;
    }

    public void resumeScanning() {
        paused = false;
    }
}
