/*
 * A code here carries only its data string; Scandit's Barcode also reports the symbology it was
 * recognized as.
 */
package com.scandit.recognition;

/**
 * Stand-in for the Scandit SDK, which no registry serves: a recognized code holding its data
 * string, and the symbology constants the app enables or disables.
 */
public class Barcode {
    public static final int SYMBOLOGY_EAN13 = 1;
    public static final int SYMBOLOGY_EAN8 = 2;
    public static final int SYMBOLOGY_UPCA = 3;
    public static final int SYMBOLOGY_UPCE = 4;
    public static final int SYMBOLOGY_CODE128 = 5;
    public static final int SYMBOLOGY_CODE39 = 6;
    public static final int SYMBOLOGY_CODE93 = 7;
    public static final int SYMBOLOGY_CODE11 = 8;
    public static final int SYMBOLOGY_INTERLEAVED_2_OF_5 = 9;
    public static final int SYMBOLOGY_QR = 10;
    public static final int SYMBOLOGY_DATA_MATRIX = 11;
    public static final int SYMBOLOGY_PDF417 = 12;
    public static final int SYMBOLOGY_MSI_PLESSEY = 13;
    public static final int SYMBOLOGY_GS1_DATABAR = 14;
    public static final int SYMBOLOGY_GS1_DATABAR_EXPANDED = 15;
    public static final int SYMBOLOGY_GS1_DATABAR_LIMITED = 16;
    public static final int SYMBOLOGY_CODABAR = 17;
    public static final int SYMBOLOGY_AZTEC = 18;
    public static final int SYMBOLOGY_MAXICODE = 19;
    public static final int SYMBOLOGY_TWO_DIGIT_ADD_ON = 20;
    public static final int SYMBOLOGY_FIVE_DIGIT_ADD_ON = 21;

    private final String data;

    public Barcode(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
