/*
 * Cancel listener that PayInterfaceActivity attaches to its progress dialog; on cancel it only
 * dismisses the dialog and leaves the activity running.
 */
package com.jallatro.pay.gwweixin.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnCancelListener {
	private PayInterfaceActivity activity;
	
	DialogDismissListener(PayInterfaceActivity activity){
		
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}

}
