/*
 * Result callback: onSuccess with no data, or onFailure with an error string.
 */
package com.jallatro.sdk.login;

public interface ResultCallback {

    abstract void onSuccess();

    abstract void onFailure(String errorString);
}
