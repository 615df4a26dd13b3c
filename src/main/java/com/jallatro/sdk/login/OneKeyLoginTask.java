/*
 * Opens a non-cancelable one-key login dialog, skipping the request if one was opened less than
 * 1000 ms earlier.
 */
package com.jallatro.sdk.login;

/**
 * 一键登陆按钮事件执行线程
 */
final class OneKeyLoginTask implements Runnable {

    private OneKeyLoginListener listener;

    OneKeyLoginTask(OneKeyLoginListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // 每次间隔1秒
        if (System.currentTimeMillis() - listener.dialog.lastOneKeyTime < 1000) {
            return;
        }
        // The timestamp is kept on the shared LoginDialog, so the limit applies across repeat
        // clicks.
        listener.dialog.lastOneKeyTime = System.currentTimeMillis();

        OneKeyLoginDialog dialog = new OneKeyLoginDialog(listener.dialog.activity);
        dialog.setCancelable(false);
        dialog.show();
    }
}
