package com.jallatro.sdk.login;

import android.os.CountDownTimer;

public final class CodeCountDownTimer4 extends CountDownTimer {
	private BindPhoneDialog dialog;

	public CodeCountDownTimer4(BindPhoneDialog paramSubscribeActivity,
			long paramLong, long paramLong2) {
		super(180000L, 1000L);
		this.dialog = paramSubscribeActivity;
	}

	@Override
	public final void onFinish() {
		dialog.verifyButton.setEnabled(true);
		dialog.verifyButton.setText("");
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		dialog.verifyButton.setEnabled(false);
		dialog.verifyButton.setText(millisUntilFinished / 1000L + ")");
	}
}
