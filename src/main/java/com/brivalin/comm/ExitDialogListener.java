/*
 * Dialog result handler that ignores which choice was made. Each time it reports a failed payment
 * with the guest-login message and the stored message, then dismisses the dialog.
 */
package com.brivalin.comm;

import android.app.Dialog;

import com.jallatro.pay.DialogCallback;

final class ExitDialogListener implements DialogCallback {

    private final XoCallBack callback;
    private final String message;
    private TipDialogTask task;

    ExitDialogListener(TipDialogTask task, XoCallBack payCallBack, String message) {
        this.callback = payCallBack;
        this.message = message;
    }

    @Override
    public final void onDialogResult(Dialog dialog, boolean choice) {
        callback.payResult(1, 2, "游客登录，无法支付。", message, "alipay");
        dialog.dismiss();
    }
}
