package com.brivalin.floatUtil;

import android.view.View;

/**
 * Closes the dialog and confirms the exit.
 */
final class QuitClickListener implements android.view.View.OnClickListener {
	
	// Reference to the parent.
	private QuitDialog owner;
	
	QuitClickListener(QuitDialog owner) {
		this.owner = owner;
	}
	
	// Closes this dialog and notifies the callback when the quit button has been clicked.
	@Override
	public final void onClick(View view) {
		// Dismisses first, then confirms the exit through the callback, which must be non-null.
		owner.dismiss();
		owner.callback.ok();
	}
}
