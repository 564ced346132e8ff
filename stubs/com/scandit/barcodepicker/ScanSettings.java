/*
 * Only stores what it is given; nothing reads it back, whereas Scandit's ScanSettings decide which
 * symbologies and image area its engine scans.
 */
package com.scandit.barcodepicker;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.scandit.recognition.SymbologySettings;

/**
 * Stand-in for the Scandit SDK, which no registry serves: keeps the scan settings it is given.
 */
public class ScanSettings {
    private final SparseBooleanArray enabledSymbologies = new SparseBooleanArray();
    private final SparseArray<SymbologySettings> symbologySettings = new SparseArray<>();
    private final SparseArray<RectF> activeScanningAreas = new SparseArray<>();
    private final PointF scanningHotSpot = new PointF(0.5f, 0.5f);
    private float scanningHotSpotHeight;
    private boolean restrictedAreaScanningEnabled;

    public static ScanSettings create() {
        return new ScanSettings();
    }

    public void setSymbologyEnabled(int symbology, boolean enabled) {
        enabledSymbologies.put(symbology, enabled);
    }

    public SymbologySettings getSymbologySettings(int symbology) {
        SymbologySettings settings = symbologySettings.get(symbology);
        if (settings == null) {
            settings = new SymbologySettings();
            symbologySettings.put(symbology, settings);
        }
        return settings;
    }

    public void setScanningHotSpot(float x, float y) {
        scanningHotSpot.set(x, y);
    }

    public void setRestrictedAreaScanningEnabled(boolean enabled) {
        restrictedAreaScanningEnabled = enabled;
    }

    public void setScanningHotSpotHeight(float height) {
        scanningHotSpotHeight = height;
    }

    public void setActiveScanningArea(int orientation, RectF area) {
        activeScanningAreas.put(orientation, area);
    }
}
