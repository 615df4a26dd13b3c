/*
 * Handles TipDialog's OK button: dismisses first, then by mode opens real-name verification with
 * "1" or "0", ends the process in kick mode, or reports true to the callback.
 */
package com.jallatro.pay;

import android.view.View;

import com.brivalin.comm.XoSdk;

final class ConfirmClickListener implements View.OnClickListener {
		private TipDialog dialog;

		ConfirmClickListener(TipDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void onClick(View v) {
			this.dialog.dismiss();
			if(this.dialog.mode.equals("real")){
				XoSdk.instance.showRealName("1");
			}else if(this.dialog.mode.equals("real_guest")){
				XoSdk.instance.showRealName("0");
			}else if(this.dialog.mode.equals("kick")){
				// Ends the whole process; the callback is not called in kick mode.
				System.exit(0);
			}else{
				if (this.dialog.callback != null) {
					this.dialog.callback.onDialogResult(this.dialog, true);
				}
			}
			
		}
	}
