package com.dornebex.sdk;

/**
 * The SH SDK's facade: whether a player is logged in.
 */
public final class SDKEntry {
    private static final SDKEntry INSTANCE = new SDKEntry();
    /**
     * Public mutable flag, false until a caller sets it.
     */
    public boolean isLogined;

    private SDKEntry() {
    }

    public static SDKEntry getSdkInstance() {
        return INSTANCE;
    }
}
