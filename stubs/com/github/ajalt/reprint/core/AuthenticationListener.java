package com.github.ajalt.reprint.core;

/**
 * Stand-in for the Reprint 2.x fingerprint library, which no registry serves: told how an
 * authentication ended.
 */
public interface AuthenticationListener {
    void onSuccess(int moduleTag);

    void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode);
}
