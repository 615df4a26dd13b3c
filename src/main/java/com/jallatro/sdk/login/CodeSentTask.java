/*
 * Runs after a verification code is sent. It closes and clears the progress dialog, starts the
 * resend countdown (180000 ms, ticking every 1000 ms) and shows a toast.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class CodeSentTask implements Runnable {

    private LookForPwdDialog owner;

    CodeSentTask(LookForPwdDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
            owner.progressDialog = null;
        }
        // The timer is stored on the owner so other code in the dialog can reach it.
        owner.countDownTimer = new CodeCountDownTimer(owner, 180000L, 1000L);
        owner.countDownTimer.start();
        Toast.makeText(LookForPwdDialog.activity, "\u83B7\u53D6\u9A8C\u8BC1\u7801\u6210\u529F\u3002", Toast.LENGTH_LONG).show();
    }
}
