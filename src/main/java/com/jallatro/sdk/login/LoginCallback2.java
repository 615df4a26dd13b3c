package com.jallatro.sdk.login;

public interface LoginCallback2 {

	public void onSuccess(UserBean user);

	public void onMessage(String message);
}
