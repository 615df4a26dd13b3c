/*
 * Runs when RegisterDialog.onSuccess sees step 1. It closes the waiting dialog and sets it to
 * null, starts the resend countdown on the owner, and shows a toast.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class StartCodeCountdownTask implements Runnable {

    private RegisterDialog owner;

    StartCodeCountdownTask(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.waitingDialog != null) {
            owner.waitingDialog.dismiss();
            owner.waitingDialog = null;
        }
        // Stored on the owner so that onSuccess can cancel it once the code is accepted.
        owner.countdown = new RegisterCodeCountDownTimer(owner, 180000, 1000);
        owner.countdown.start();
        Toast.makeText(RegisterDialog.activity, "获取验证码成功。", Toast.LENGTH_LONG).show();
    }
}
