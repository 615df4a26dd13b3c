package com.jallatro.sdk.login.res;

/**
 * The answer of the login endpoint: the reply body, or an error code with the text to show.
 */
public interface LoginListener {
	/**
	 * rawJson is the whole reply body, whose status was "0".
	 */
	void onSuccess(String rawJson);

	void onError(int code, String message);
}
