package com.scandit.barcodepicker;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Scandit SDK, which no registry serves (camera scanning with a commercial
 * licence): an empty view that tracks the scanning state. There is no camera; a run or a test
 * delivers codes with {@link #scan(String...)}.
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

    /**
     * Hands a session with the given codes to the registered listener on the calling thread (call
     * it on the main thread), as the SDK does on recognition; ignored unless scanning and not
     * paused.
     *
     * @return true if the session was delivered
     */
    public boolean scan(String... codes) {
        if (!scanning || paused || listener == null) {
            return false;
        }
        listener.didScan(new ScanSession(codes));
        return true;
    }
}
