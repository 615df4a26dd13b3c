/*
 * Single-method callback; implementers put their response in the argument-less onAction.
 */
package com.jallatro.sdk.login;

public interface ActionCallback {
    abstract void onAction();
}
