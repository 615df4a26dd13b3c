/*
 * Handles TipDialog's close button: only in kick mode with closeVisibility "0" does it report true
 * to the callback and dismiss; otherwise clicks do nothing.
 */
package com.jallatro.pay;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
		private TipDialog dialog;

		CloseClickListener(TipDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void onClick(View v) {
			if(this.dialog.mode.equals("kick")){
				if(this.dialog.closeVisibility.equals("0")){
					if (this.dialog.callback != null) {
						this.dialog.callback.onDialogResult(this.dialog, true);
					}
					this.dialog.dismiss();
				}
			}
		}
	}
