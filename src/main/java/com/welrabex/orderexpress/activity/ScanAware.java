package com.welrabex.orderexpress.activity;

import com.welrabex.orderexpress.scan.ScanResult;

/**
 * Implemented by screens that take codes from a keyboard-style scanner through a
 * {@link com.welrabex.orderexpress.scan.ScanDelegate}.
 */
public interface ScanAware {
    /**
     * Receives each scan the delegate passes on; the screen decides what the code means.
     */
    void onScanReceived(ScanResult scanResult);
}
