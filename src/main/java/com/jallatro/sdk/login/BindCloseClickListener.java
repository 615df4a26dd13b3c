package com.jallatro.sdk.login;

import android.view.View;

/**
 * Closes the bind prompt.
 */
final class BindCloseClickListener implements View.OnClickListener {

	/** The dialog. */
	private BindBeforeDialog dialog = null;

	/**
	 * Instantiates a new bind close click listener.
	 * 
	 * @param dialog
	 *            the dialog
	 */
	BindCloseClickListener(BindBeforeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
