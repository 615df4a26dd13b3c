package com.jallatro.sdk.login;

import android.view.View;

import com.jallatro.pay.PaymentManager;

/**
 * The Class BuyBindCloseClickListener.
 */
final class BuyBindCloseClickListener implements View.OnClickListener {

	/** The dialog. */
	private BuyBindBeforeDialog dialog = null;

	/**
	 * Instantiates a new buy bind close click listener.
	 * 
	 * @param dialog
	 *            the dialog
	 */
	BuyBindCloseClickListener(BuyBindBeforeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		PaymentManager.showDialog();
		this.dialog.dismiss();
	}
}
