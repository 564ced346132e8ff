package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric SDK, which no registry serves: a component started by {@link Fabric}.
 */
public abstract class Kit {
}
