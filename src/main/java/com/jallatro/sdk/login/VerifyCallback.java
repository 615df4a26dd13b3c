/*
 * Verification callback: onComplete on success, onError with a description.
 */
package com.jallatro.sdk.login;

public interface VerifyCallback {
    abstract void onComplete();

    abstract void onError(String error);
}
