package com.github.ajalt.reprint.core;

/**
 * Stand-in for the Reprint 2.x fingerprint library, which no registry serves: why an
 * authentication failed.
 */
public enum AuthenticationFailureReason {
    NO_HARDWARE,
    HARDWARE_UNAVAILABLE,
    NO_FINGERPRINTS_REGISTERED,
    LOCKED_OUT,
    TIMEOUT,
    AUTHENTICATION_FAILED
}
