package com.flurry.android;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK (the served 12.13.0 lacks {@code init}): nothing is
 * recorded or sent.
 */
public final class FlurryAgent {

    public static void init(Context context, String apiKey) {
    }

    public static void setUserId(String userId) {
    }

    public static void logEvent(String eventName) {
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
    }

    public static void endTimedEvent(String eventName) {
    }

    public static void endTimedEvent(String eventName, Map<String, String> parameters) {
    }

    public static class Builder {

        public void build(Context context, String apiKey) {
        }
    }
}
