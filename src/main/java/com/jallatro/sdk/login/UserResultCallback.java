/*
 * Callback for a user result, giving a UserBean on success or a text message otherwise.
 */
package com.jallatro.sdk.login;

public interface UserResultCallback {

	public void onSuccess(UserBean user);

	public void onMessage(String message);
}
