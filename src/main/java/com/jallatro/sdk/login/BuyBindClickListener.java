package com.jallatro.sdk.login;

import android.view.View;

/**
 * The Class BuyBindClickListener.
 */
final class BuyBindClickListener implements View.OnClickListener {

	/** The dialog. */
	private BuyBindBeforeDialog dialog = null;

	/**
	 * Instantiates a new buy bind click listener.
	 * 
	 * @param dialog
	 *            the dialog
	 */
	BuyBindClickListener(BuyBindBeforeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		BindPhoneDialog phoneDialog = new BindPhoneDialog(BuyBindBeforeDialog.activity,"buy");
		phoneDialog.setCancelable(false);
		phoneDialog.show();
		this.dialog.dismiss();
	}
}
