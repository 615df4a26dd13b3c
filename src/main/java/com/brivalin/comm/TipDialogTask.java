/*
 * Shows a non-cancellable TipDialog on XoSdk.mActivity with the host's "exitdialog" style. An
 * ExitDialogListener built from this task, the callback and the message is its listener. Run it on
 * the UI thread, where Android dialogs must be shown.
 */
package com.brivalin.comm;

import com.jallatro.pay.TipDialog;
import com.jallatro.pay.util.PubUtils;

final class TipDialogTask implements Runnable {

    private XoSdk sdk;
    private final XoCallBack callback;
    private final String message;

    TipDialogTask(XoSdk sdk, XoCallBack payCallBack, String message) {
        this.callback = payCallBack;
        this.message = message;
    }

    @Override
    public final void run() {
        TipDialog dialog = new TipDialog(XoSdk.mActivity, PubUtils.getIdentifier(XoSdk.mActivity, "exitdialog", "style"), new ExitDialogListener(this, callback, message), "", "", "");
        dialog.setTitle("提示");
        dialog.setCancelable(false);
        dialog.show();
    }
}
