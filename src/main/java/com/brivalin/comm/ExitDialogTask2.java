package com.brivalin.comm;

import com.jallatro.pay.TipDialog;
import com.jallatro.pay.util.PubUtils;

final class ExitDialogTask2 implements Runnable {

    private XoSdk sdk;
    private final XoCallBack callback;
    private final String message;

    ExitDialogTask2(XoSdk xoSdk, XoCallBack payCallBack, String str) {
        this.callback = payCallBack;
        this.message = str;
    }

    @Override
    public final void run() {
        TipDialog iPhoneDialog = new TipDialog(XoSdk.mActivity, PubUtils.getIdentifier(XoSdk.mActivity, "exitdialog", "style"), new ExitDialogListener(this, callback, message), "", "", "");
        iPhoneDialog.setTitle("提示");
        iPhoneDialog.setCancelable(false);
        iPhoneDialog.show();
    }
}
