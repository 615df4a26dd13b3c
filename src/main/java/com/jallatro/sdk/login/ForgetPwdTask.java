/*
 * Opens the find-password dialog as non-cancelable, unless another one was opened within the last
 * second.
 */
package com.jallatro.sdk.login;

/**
 * 忘记密码事件
 */
final class ForgetPwdTask implements Runnable {

    private ForgetPwdListener listener;

    ForgetPwdTask(ForgetPwdListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // 每次间隔1秒
        if (System.currentTimeMillis() - listener.dialog.lastForgetTime < 1000) {
            return;
        }
        listener.dialog.lastForgetTime = System.currentTimeMillis();

        FindPasswordDialog dialog = new FindPasswordDialog(listener.dialog.activity);
        dialog.setCancelable(false);
        dialog.show();
    }
}
