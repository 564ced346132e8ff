package com.flurry.android;

/**
 * Stand-in for the Flurry remote-config SDK: told how a fetch or an activation went.
 */
public interface FlurryConfigListener {
    void onFetchSuccess();

    void onFetchNoChange();

    void onFetchError(boolean isRetrying);

    void onActivateComplete(boolean isCache);
}
