/*
 * Handles ExitDialog's OK button: passes true to the listener when one is set, then dismisses the
 * dialog.
 */
package com.jallatro.pay;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
		private ExitDialog dialog;

		OkClickListener(ExitDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void onClick(View v) {
			if (this.dialog.listener != null) {
				this.dialog.listener.handleDialogChoice(this.dialog, true);
			}
			this.dialog.dismiss();
		}
	}
