/*
 * Queues the forgotten-password task on the activity's UI thread and closes the login dialog right
 * away, without waiting for the task to run.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * 忘记密码事件监听
 */
final class ForgetPwdListener implements View.OnClickListener {
    LoginDialog dialog;

    ForgetPwdListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        ForgetPwdTask task = new ForgetPwdTask(this);
        dialog.activity.runOnUiThread(task);
        dialog.dismiss();
    }
}
