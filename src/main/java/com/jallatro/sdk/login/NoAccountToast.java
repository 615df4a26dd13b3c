/*
 * Shows a short toast saying there is no login history yet; the drop-down listener posts it to the
 * UI thread.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * 没有登陆记录时的提示
 */
final class NoAccountToast implements Runnable {

    private AccountDropDownListener listener;

    NoAccountToast(AccountDropDownListener listener) {
    }

    public final void run() {
        Toast.makeText(LoginDialog.activity, "亲~您还没有登陆记录", Toast.LENGTH_SHORT).show();
    }
}
