/*
 * Handles ExitDialog's cancel button: passes false to the dialog's listener when one is set, then
 * dismisses the dialog.
 */
package com.jallatro.pay;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
		private ExitDialog dialog;

		CancelClickListener(ExitDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void onClick(View v) {
			if (this.dialog.listener != null) {
				this.dialog.listener.handleDialogChoice(this.dialog, false);
			}
			this.dialog.dismiss();
		}
	}
