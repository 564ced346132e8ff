package com.github.ajalt.reprint.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Reprint 2.x fingerprint library, which no registry serves. There is no
 * fingerprint device: it reports no hardware unless a run or a test sets one with
 * {@link #setHardware} and the answer to the next touch with {@link #setNextResult}.
 * {@link #authenticate} answers on the main thread, as a sensor would, unless cancelled first.
 */
public class Reprint {
    private static final int MODULE_TAG = 1;

    private static boolean hardwarePresent;
    private static boolean fingerprintRegistered;
    private static Boolean nextResult;
    private static Handler handler;
    private static Runnable pendingAnswer;

    /**
     * Registers no modules, unlike the library; the device state comes only from setHardware.
     */
    public static void initialize(Context context) {
    }

    /** For a run or a test: what the fingerprint device reports. */
    public static void setHardware(boolean present, boolean registered) {
        hardwarePresent = present;
        fingerprintRegistered = registered;
    }

    /** For a run or a test: whether the next authentication recognizes the finger. */
    public static void setNextResult(boolean success) {
        nextResult = success;
    }

    public static boolean isHardwarePresent() {
        return hardwarePresent;
    }

    public static boolean hasFingerprintRegistered() {
        return fingerprintRegistered;
    }

    /**
     * Answers with the result set by {@link #setNextResult}, used up once delivered (a failure is
     * fatal); without one it waits, like a sensor nobody touches. restartCount is not used: the
     * answer is final.
     */
    public static void authenticate(final AuthenticationListener listener, int restartCount) {
        cancelAuthentication();
        final AuthenticationFailureReason reason;
        final String message;
        if (!hardwarePresent) {
            reason = AuthenticationFailureReason.NO_HARDWARE;
            message = "No fingerprint hardware";
        } else if (!fingerprintRegistered) {
            reason = AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED;
            message = "No fingerprints registered";
        } else if (nextResult == null) {
            return;
        } else {
            reason = nextResult ? null : AuthenticationFailureReason.AUTHENTICATION_FAILED;
            message = "Fingerprint not recognized";
        }
        pendingAnswer = new Runnable() {
            @Override
            public void run() {
                pendingAnswer = null;
                if (reason == null) {
                    nextResult = null;
                    listener.onSuccess(MODULE_TAG);
                } else {
                    if (reason == AuthenticationFailureReason.AUTHENTICATION_FAILED) {
                        nextResult = null;
                    }
                    listener.onFailure(reason, true, message, MODULE_TAG, 0);
                }
            }
        };
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(pendingAnswer);
    }

    public static void cancelAuthentication() {
        if (pendingAnswer != null) {
            handler.removeCallbacks(pendingAnswer);
            pendingAnswer = null;
        }
    }
}
