package com.dornebex.sdk.callback;

/**
 * The channel adapter's pay callback (the pay init answers through the map's SdkCallback).
 */
public interface PayCallback {
}
