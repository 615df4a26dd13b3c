package com.jallatro.sdk.login;

/**
 * The Interface ActionListener.
 */
public interface ActionListener {
	
	/**
	 * On success.
	 */
	void onSuccess();
	
	/**
	 * On cancel.
	 */
	void onCancel();
	
}
