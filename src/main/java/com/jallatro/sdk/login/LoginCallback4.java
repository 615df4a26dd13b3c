package com.jallatro.sdk.login;

/**
 * A result callback: success, or failure with an error text.
 */
public interface LoginCallback4 {

    abstract void onSuccess();

    abstract void onFailure(String errorString);
}
