/*
 * Request codes that tell activity results apart, grouped by feature: login, camera and keypad,
 * device credential, inventory and location, receiving, account selection and file import. Every
 * value here is distinct, and a new code needs an unused number so that one result handler never
 * mistakes one flow for another.
 */
package com.welrabex.orderexpress.common;

/**
 * This is for results requests that start any of the activities.
 */
public class ActivityRequestConstants
{

    public static final int LOGIN_ON_STARTUP_CODE = 35;

    // Inventory startup login
    public static final int LOGIN_THEN_SELECT_ACCOUNT = 36;

    public static final int CAMERA_REQUEST = 15;
    public static final int KEYPAD_REQUEST_CODE = 25;
    public static final int CAMERA_SCAN_RESULTS_CODE = 26;

    //Authentication.
    public static final int DEVICE_CREDENTIAL_VERIFY_ACCESS_CODE_ENROLL = 28;
    public static final int DEVICE_CREDENTIAL_VERIFY_ACCESS_CODE_AUTHENTICATE = 29;

    public static final int INVENTORY_CREATE_REQUEST = 5;
    public static final int INVENTORY_EDIT_REQUEST = 6;
    public static final int INVENTORY_SELECT_ONLINE = 22;
    public static final int INVENTORY_LOCATION_CREATE_REQUEST = 10;
    public static final int INVENTORY_LOCATION_EDIT_REQUEST = 11;
    public static final int INVENTORY_LOCATION_SCAN_SHEET = 12;
    public static final int LOCATION_SELECT_ONLINE = 23;

    public static final int RECEIVING_FILE_DOWNLOAD_STARTED_REQUEST_CODE = 40;
    public static final int RECEIVING_CAMERA_SCAN_REQUEST_CODE = 45;

    // CIM request code
    public static final int ACCOUNT_SELECT_CIM = 18;
    /**
     * Account selection uses the consecutive codes 18 to 21, one per feature, so the numbers 22
     * and 23 beside them belong to the online selections.
     */
    public static final int ACCOUNT_SELECT_RECEIVING = 19;
    public static final int ACCOUNT_SELECT_INVENTORY = 20;
    public static final int ACCOUNT_SELECT_ORDER = 21;
    public static final int FILE_IMPORT_STARTED_REQUEST_CODE = 37;
}
