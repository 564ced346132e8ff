package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics NDK kit, which no registry serves: native crashes are not
 * reported.
 */
public class CrashlyticsNdk extends Kit {
}
