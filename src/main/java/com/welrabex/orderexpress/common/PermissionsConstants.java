package com.welrabex.orderexpress.common;

public class PermissionsConstants {
    /**
     * stages for obtaining permission for writing to external storage
     */
    public static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Request codes passed to requestPermissions; each must stay distinct so the permission result
     * can be routed to the action that asked.
     */
    public static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_SHARING = 2;

    /**
     * stage for obtaining permission for reading external storage
     */
    public static final int PERMISSIONS_READ_EXTERNAL_STORAGE = 3;

    /**
     * permission request for the camera
     */
    public static final int PERMISSIONS_REQUEST_CAMERA = 5;

    /**
     * stages for obtaining external storage permissions for specific actions
     */
    public static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_DELETE_IMPORT = 6;
    public static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_DELETE_EXPORT = 7;
    public static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_DELETE_ALL = 8;
    public static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_AUTO_SAVE = 9;
    public static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_DOWNLOAD_EXPORT = 10;
}
