package com.google.devtools.build.android.desugar.runtime;

/**
 * Stand-in for the desugar runtime class that the desugar tool normally injects into an APK:
 * hands the call on to the throwable itself.
 */
public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
