package com.brivalin.comm;

import android.app.Dialog;

import com.jallatro.pay.DialogCallback;

final class ExitDialogListener implements DialogCallback {

    private final XoCallBack callback;
    private final String message;
    private ExitDialogTask2 exitDialogTask2;

    ExitDialogListener(ExitDialogTask2 task, XoCallBack payCallBack, String str) {
        this.callback = payCallBack;
        this.message = str;
    }

    @Override
    public final void onDialogResult(Dialog dialog, boolean z) {
        callback.payResult(1, 2, "游客登录，无法支付。", message, "alipay");
        dialog.dismiss();
    }
}
