/*
 * Back action of the phone binding dialog: if the dialog was not opened from a purchase it reopens
 * a non-cancelable login dialog, otherwise it shows the payment dialog, then closes the binding
 * dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;

import com.jallatro.pay.PaymentManager;

final class BindBackClickListener implements View.OnClickListener {
	private BindPhoneDialog dialog = null;

	BindBackClickListener(BindPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (!"buy".equals(this.dialog.source)) {
			LoginDialog loginDialog = new LoginDialog(BindPhoneDialog.activity);
			loginDialog.setCancelable(false);
			loginDialog.show();
		} else {
			PaymentManager.showDialog();
		}
		this.dialog.dismiss();
	}
}
