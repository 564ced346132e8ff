/*
 * Reports connectivity as a small code built from the device's network list, and checks whether an
 * intent resolves to an activity. The static entry point creates an instance and calls
 * getNetworkConnectionSetting and getNetworkInfos, both protected instance methods that a subclass
 * can override. Under unit tests the code comes from system properties instead of the device.
 */
package com.welrabex.orderexpress.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.List;

public class NetworkUtils {
    /**
     * Fallback code on the unit-test path when networkConnectValue is absent or not a number.
     */
    protected static int testingNetworkConnectionResponse = -1;

    protected NetworkUtils() {
    }

    /**
     * @return 3 if there are both WiFi and mobile
     * @return 2 if there is a WiFi connection
     * @return 1 if there is a mobile connection
     * @return -1 if there is no connection
     */
    public static int haveNetworkConnection(Context context) {
        NetworkUtils networkUtils = new NetworkUtils();
        return networkUtils.getNetworkConnectionSetting(context);
    }

    /**
     * When running unit tests, the result is taken from the "networkConnectValue" system property.
     */
    protected int getNetworkConnectionSetting(Context context) {
        int setting = -1;
        String inUnitTest = System.getProperty("runningUnitTest");
        String connectionType = System.getProperty("networkConnectValue");
        // Only the string "true", in any case, switches to the test path.
        if (inUnitTest != null && "true".equalsIgnoreCase(inUnitTest)) {
            try {
                setting = Integer.parseInt(connectionType);
            } catch (NumberFormatException nfe) {
                setting = testingNetworkConnectionResponse;
            }
        } else {
            try {
                for (NetworkInfo networkInfo : getNetworkInfos(context)) {
                    if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                        if (networkInfo.isConnected()) {
                            // The first connected network lifts the "none" value -1 to 0 before
                            // adding. WiFi alone gives 2, mobile alone gives 1, and both give 3.
                            if (setting == -1) {
                                setting = 0;
                            }
                            setting += 2;
                        }
                    }
                    if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                        if (networkInfo.isConnected()) {
                            if (setting == -1) {
                                setting = 0;
                            }
                            setting++;
                        }
                    }
                }
            } catch (Throwable e) {
                // A failure while scanning is printed, and the code reached so far is returned.
                e.printStackTrace();
            }
        }

        return setting;
    }

    protected NetworkInfo[] getNetworkInfos(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfos;
        // From Lollipop on only the active network is checked, so the result there is at most 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            networkInfos = new NetworkInfo[] {cm.getActiveNetworkInfo()};
        } else {
            networkInfos = cm.getAllNetworkInfo();
        }
        return networkInfos;
    }

    /**
     * True when at least one activity can handle the intent with the default category.
     */
    public static boolean canProvidedIntentBeLaunchedWithActionOnDevice(Context packageContext, Intent intent) {
        final PackageManager packageManager = packageContext.getApplicationContext().getPackageManager();
        List list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }


}
