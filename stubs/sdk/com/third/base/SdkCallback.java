/*
 * The channel adapter's callback (the SDK's caller, not in this repository): declared here so that
 * the SDK compiles; the adapter implements it.
 */
package com.third.base;

public interface SdkCallback {
    void onPayInitCallback(boolean success, String msg);
}
