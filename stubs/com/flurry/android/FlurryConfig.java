package com.flurry.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flurry remote-config SDK: there is no remote config, so a fetch reports no
 * change, there is nothing to activate and every key answers its default.
 */
public final class FlurryConfig {
    private static final FlurryConfig INSTANCE = new FlurryConfig();

    private final List<FlurryConfigListener> listeners = new ArrayList<>();

    public static FlurryConfig getInstance() {
        return INSTANCE;
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(FlurryConfigListener listener) {
        listeners.remove(listener);
    }

    public void fetchConfig() {
        // Answers within this call; the real fetch answers later.
        for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
            listener.onFetchNoChange();
        }
    }

    public boolean activateConfig() {
        return false;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
