package com.jallatro.sdk.login;

import android.view.View;

/**
 * Opens the phone binding dialog for login and closes the bind prompt.
 */
final class BindLoginClickListener implements View.OnClickListener {

	/** The dialog. */
	private BindBeforeDialog dialog = null;

	/**
	 * Instantiates a new bind login click listener.
	 * 
	 * @param dialog
	 *            the dialog
	 */
	BindLoginClickListener(BindBeforeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		BindPhoneDialog phoneDialog = new BindPhoneDialog(BindBeforeDialog.activity,"login");
		phoneDialog.setCancelable(false);
		phoneDialog.show();
		this.dialog.dismiss();
	}
}
