package com.scandit.barcodepicker;

/**
 * Stand-in for the Scandit SDK, which no registry serves: keeps the app key it is given (which
 * may be null or empty); nothing checks it.
 */
public class ScanditLicense {
    private static String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }
}
