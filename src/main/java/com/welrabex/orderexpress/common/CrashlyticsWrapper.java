package com.welrabex.orderexpress.common;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsWrapper {

    static boolean buildWithCrashlytics = false;

    /**
     * The build type string is fixed to "release", so this condition is always true and Fabric is
     * always started here.
     */
    public static boolean enable(Context context) {
        // Build type of this build is "release"
        buildWithCrashlytics = "beta".equals("release")
                || "release".equals("release")
                || "betaFuture".equals("release");

        if(buildWithCrashlytics) {
            Fabric.with(context, new Crashlytics(), new CrashlyticsNdk());
        }

        return buildWithCrashlytics;
    }

    public static void logException(Throwable throwable) {
        // Exceptions are dropped until enable has run and turned reporting on.
        if(buildWithCrashlytics) {
            Crashlytics.logException(throwable);
        }
    }

}
