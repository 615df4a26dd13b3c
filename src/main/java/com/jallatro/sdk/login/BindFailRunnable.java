/*
 * Runs on the UI thread after the third binding step reports success. It closes and drops the
 * loading dialog, resets step to -1, returns to login or payment depending on source, and closes
 * the binding dialog.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

import com.jallatro.pay.PaymentManager;

final class BindFailRunnable implements Runnable {
	private BindPhoneDialog dialog;

	BindFailRunnable(BindPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (this.dialog.loadingDialog != null) {
			this.dialog.loadingDialog.dismiss();
			this.dialog.loadingDialog = null;
		}
		this.dialog.step = -1;
		if (!"buy".equals(this.dialog.source)) {
			LoginDialog loginDialog = new LoginDialog(BindPhoneDialog.activity);
			loginDialog.setCancelable(false);
			loginDialog.show();
		} else {
			PaymentManager.showDialog();
		}
		this.dialog.dismiss();
		Toast.makeText(BindPhoneDialog.activity, "", Toast.LENGTH_LONG).show();
	}
}
