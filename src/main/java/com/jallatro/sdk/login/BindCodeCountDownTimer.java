/*
 * Resend cooldown for the verification code: it disables the dialog's verify button and counts
 * down 180 seconds in one-second ticks, then re-enables the button.
 */
package com.jallatro.sdk.login;

import android.os.CountDownTimer;

public final class BindCodeCountDownTimer extends CountDownTimer {
	private BindPhoneDialog dialog;

	public BindCodeCountDownTimer(BindPhoneDialog dialog,
			long millisInFuture, long countDownInterval) {
		super(180000L, 1000L);
		this.dialog = dialog;
	}

	@Override
	public final void onFinish() {
		dialog.verifyButton.setEnabled(true);
		dialog.verifyButton.setText("");
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		dialog.verifyButton.setEnabled(false);
		// Whole seconds left, truncated: 59500 ms shows as "59)".
		dialog.verifyButton.setText(millisUntilFinished / 1000L + ")");
	}
}
