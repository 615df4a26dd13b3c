/*
 * Drives the label of the send-code button during the resend wait. Each tick disables the button
 * and shows the remaining seconds. When the wait finishes, the button is enabled again with its
 * send-code label.
 */
package com.jallatro.sdk.login;

import android.os.CountDownTimer;

public final class RegisterCodeCountDownTimer extends CountDownTimer {
    private RegisterDialog owner;
    public RegisterCodeCountDownTimer(RegisterDialog owner, long millisInFuture,
                               long countDownInterval) {
        // The duration and interval are fixed here: 3*60*1000 = 180000 ms, ticking every 1000 ms.
        super(3 * 60 * 1000, 1000);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {

        owner.verifyButton.setEnabled(true);
        owner.verifyButton.setText("发送验证码");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        owner.verifyButton.setEnabled(false);
        // Whole seconds by integer division; for example, 125400 ms left shows "(125)".
        owner.verifyButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
    }
}
