/*
 * Submit button handler for the binding form. It posts a BindSubmitRunnable to the UI thread and
 * prints any exception thrown while posting.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class BindSubmitClickListener implements View.OnClickListener {
	BindPhoneDialog owner;

	BindSubmitClickListener(BindPhoneDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		try {
			BindPhoneDialog.activity.runOnUiThread(new BindSubmitRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
