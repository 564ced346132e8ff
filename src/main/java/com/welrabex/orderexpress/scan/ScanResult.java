/*
 * Holds one scanned code and whether it is an item or a container. createScanResult classifies raw
 * scanner text, and equals and hashCode compare both fields.
 */
package com.welrabex.orderexpress.scan;

import android.text.TextUtils;

public class ScanResult {

    /**
     * Type of item to which this scan could correspond.
     */
    public ScannedItemType itemType;

    /**
     * Code taken from the scanned data.
     */
    public String parsedCode;

    public ScanResult(final ScannedItemType originalScanType, final String originalScanCode) {
        this.itemType = originalScanType;
        this.parsedCode = originalScanCode;
    }

    /**
     * True only for a non-empty, all-digit code, so "00123" passes and "12A" or "" fails.
     */
    public boolean isValidBarcodeForAnItem() {
        String regex = "^[\\d]+$";
        return !TextUtils.isEmpty(parsedCode) && parsedCode.matches(regex);
    }

    public static ScanResult createScanResult(final String rawData, final String originScan) {
        String modifiedData = rawData.trim();
        ScannedItemType itemType = ScanResult.ScannedItemType.item;
        // A trimmed input of exactly 20 characters is a container. Characters at indices 10 to 18
        // are kept and their leading zeros dropped, so "000012345" there yields "12345". Any other
        // length stays an item carrying the trimmed text.
        if (modifiedData.length() == 20) {
            itemType = ScanResult.ScannedItemType.container;
            // leading zero padding of the container number is stripped
            modifiedData = modifiedData.substring(10, 19).replaceFirst("^0+", "");
        }

        ScanResult result = new ScanResult(itemType, modifiedData);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScanResult that = (ScanResult) o;
        if (itemType != that.itemType) return false;
        return parsedCode.equals(that.parsedCode);
    }

    @Override
    public int hashCode() {
        return 31 * itemType.hashCode() + parsedCode.hashCode();
    }

    public enum ScannedItemType {

        container,
        item
    }
}
