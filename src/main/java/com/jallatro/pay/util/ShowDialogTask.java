/*
 * Shows the shared PubUtils progress dialog with the given message, creating it on first use from
 * the given activity, and schedules PubUtils.runnable after three seconds.
 */
package com.jallatro.pay.util;

import android.app.Activity;
import android.app.ProgressDialog;

final class ShowDialogTask implements Runnable {

	private final Activity activity;

	private final String message;

	ShowDialogTask(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		if (PubUtils.mpDialog == null) {
			PubUtils.mpDialog = new ProgressDialog(activity);
		}
		PubUtils.mpDialog.setMessage(message);
		PubUtils.mpDialog.show();
		PubUtils.handler.postDelayed(PubUtils.runnable, 3000);
	}

}
