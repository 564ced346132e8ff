/*
 * Checks one runtime permission. When it is not granted, asks the system for it with the caller's
 * request code and returns false, so the caller stops and waits for the permission result
 * callback.
 */
package com.welrabex.orderexpress.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Permission related helper methods
 */
public class PermissionsHelper {
    /**
     * wrapper used for checking the permissions and requesting them if needed
     */
    public static boolean checkPermissions(
            Activity activity, int requestCode, final String permission) {
        if (ContextCompat
                .checkSelfPermission(activity.getApplicationContext(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            // The request code comes back in the result callback and tells the caller which action
            // asked.
            ActivityCompat.requestPermissions(activity, new
                    String[]{permission}, requestCode);
            return false;
        }
        return true;
    }
}
