/*
 * Timer callback that moves to the UI thread to run HideDialogTask, because views may only be
 * changed there.
 */
package com.jallatro.pay.gwweixin.ui;

import java.util.TimerTask;

final class PayTimeoutTask extends TimerTask {
	PayInterfaceActivity activity;
	PayTimeoutTask(PayInterfaceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.runOnUiThread(new HideDialogTask(this));
	}
}
