/*
 * Timer task that hands the login callback to XoSdk's handler as message 101, so the work
 * continues on the handler's thread rather than the timer thread.
 */
package com.brivalin.comm;

import android.os.Message;

import java.util.TimerTask;

final class LoginTimerTask extends TimerTask {

    private final XoLoginCallBack loginCallback;
    private XoSdk sdk;

    LoginTimerTask(XoSdk xoSdk, XoLoginCallBack xoLoginCallBack) {
        sdk = xoSdk;
        loginCallback = xoLoginCallBack;
    }

    @Override
    public final void run() {
        // The handler has to match the what code 101 and cast obj back to XoLoginCallBack.
        Message message = new Message();
        message.what = 101;
        message.obj = loginCallback;
        sdk.handler.sendMessage(message);
    }
}
