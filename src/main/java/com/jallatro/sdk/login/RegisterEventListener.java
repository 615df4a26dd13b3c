/*
 * Extra callback that RegisterDialog passes to LoginManager. Success only logs a line, and cancel
 * does nothing.
 */
package com.jallatro.sdk.login;

import com.brivalin.comm.XLog;

final class RegisterEventListener implements RegistResultListener {
    private RegisterDialog owner;

    RegisterEventListener(RegisterDialog owner) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        XLog.v("registSuccess");
    }
}
