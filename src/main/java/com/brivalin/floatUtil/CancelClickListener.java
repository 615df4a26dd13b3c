package com.brivalin.floatUtil;

import android.view.View;

/**
 * The default implementation that closes the dialog.
 */
final class CancelClickListener implements android.view.View.OnClickListener {
	
	// Reference to the parent.
	private QuitDialog owner;
	
	CancelClickListener(QuitDialog owner) {
		this.owner = owner;
	}
	
	// Closes this dialog when the negative button has been clicked.
	@Override
	public final void onClick(View view) {
		// Dismisses before calling back, so the callback runs with the dialog already closed;
		// callback must not be null.
		owner.dismiss();
		owner.callback.cannel();
	}
}
