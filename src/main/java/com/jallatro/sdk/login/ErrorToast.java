/*
 * Runs on the UI thread to close the waiting dialog, if one is still open, and then show the given
 * message as a long toast.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * 关闭等待框并显示提示信息
 */
final class ErrorToast implements Runnable {
	private final String message;
	private LoginDialog dialog;

	ErrorToast(LoginDialog dialog, String message) {
		this.dialog = dialog;
		this.message = message;
	}

	public final void run() {

		if (this.dialog.loadingDialog != null) {
			this.dialog.loadingDialog.dismiss();
			this.dialog.loadingDialog = null;
		}
		Toast.makeText(LoginDialog.activity, message, Toast.LENGTH_LONG).show();
	}
}
