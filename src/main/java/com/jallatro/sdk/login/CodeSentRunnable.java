/*
 * Runs on the UI thread after a code request succeeds. It closes and drops the loading dialog,
 * starts a 180-second resend timer on the dialog, and confirms with a toast.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class CodeSentRunnable implements Runnable {
	private BindPhoneDialog dialog;

	CodeSentRunnable(BindPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (this.dialog.loadingDialog != null) {
			this.dialog.loadingDialog.dismiss();
			this.dialog.loadingDialog = null;
		}
		this.dialog.timer = new BindCodeCountDownTimer(this.dialog, 180000L, 1000L);
		this.dialog.timer.start();
		Toast.makeText(BindPhoneDialog.activity, "获取验证码成功。", Toast.LENGTH_LONG).show();
	}
}
