/*
 * Shows a request's error message on the UI thread. Before that it closes the binding dialog's
 * loading dialog and clears the field, so no old spinner stays on screen.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class ShowMessageRunnable implements Runnable {
	private final String message;
	private BindPhoneDialog dialog;

	ShowMessageRunnable(BindPhoneDialog dialog, String message) {
		this.dialog = dialog;
		this.message = message;
	}

	@Override
	public final void run() {
		if (this.dialog.loadingDialog != null) {
			this.dialog.loadingDialog.dismiss();
			this.dialog.loadingDialog = null;
		}
		Toast.makeText(BindPhoneDialog.activity, message, Toast.LENGTH_LONG).show();
	}
}
