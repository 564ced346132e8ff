/*
 * Reports crashes through Fabric Crashlytics only for the beta, release and betaFuture build
 * types. enable records that decision in a static flag, and logException consults the flag before
 * forwarding anything.
 */
package com.welrabex.orderexpress.common;

import android.content.Context;

import com.welrabex.orderexpress.BuildConfig;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsWrapper {

    /**
     * Stays false until enable runs, so any exception logged before then is dropped.
     */
    static boolean buildWithCrashlytics = false;

    /**
     * Fabric is started for the beta, release and betaFuture build types.
     */
    public static boolean enable(Context context) {
        buildWithCrashlytics = "beta".equals(BuildConfig.BUILD_TYPE)
                || "release".equals(BuildConfig.BUILD_TYPE)
                || "betaFuture".equals(BuildConfig.BUILD_TYPE);

        if(buildWithCrashlytics) {
            Fabric.with(context, new Crashlytics(), new CrashlyticsNdk());
        }

        return buildWithCrashlytics;
    }

    public static void logException(Throwable throwable) {
        if(buildWithCrashlytics) {
            Crashlytics.logException(throwable);
        }
    }

}
