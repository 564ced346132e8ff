package com.scandit.barcodepicker;

/**
 * Stand-in for the Scandit SDK, which no registry serves: receives the codes a picker recognized.
 */
public interface OnScanListener {
    void didScan(ScanSession session);
}
