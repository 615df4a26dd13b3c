/*
 * Queues the one-key login task on the UI thread, printing any failure, and then dismisses the
 * login dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * 
 * 一键登陆
 */
final class OneKeyLoginListener implements View.OnClickListener {
	LoginDialog dialog;

	OneKeyLoginListener(LoginDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		try {
			OneKeyLoginTask task = new OneKeyLoginTask(this);
			dialog.activity.runOnUiThread(task);
		} catch (Exception e) {
			e.printStackTrace();
		}

		dialog.dismiss();
	}
}
