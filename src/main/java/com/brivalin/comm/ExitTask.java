/*
 * Shows the quit dialog, with the caller's callback wrapped in ExitCallbackWrapper, and drops
 * repeat requests that arrive too quickly.
 */
package com.brivalin.comm;

import com.brivalin.floatUtil.ExitCallBack;
import com.brivalin.floatUtil.QuitDialog;

final class ExitTask implements Runnable {

    private XoSdk sdk;
    private final ExitCallBack exitCallback;

    ExitTask(XoSdk xoSdk, ExitCallBack exitCallBack) {
        sdk = xoSdk;
        exitCallback = exitCallBack;
    }

    @Override
    public final void run() {
        // Debounce check against sdk.exitTime. If exitTime is 5000 and now is 5600, the difference
        // 600 is under 1000, so no second dialog opens.
        if (System.currentTimeMillis() - sdk.exitTime < 1000) {
            return;
        }
        sdk.exitTime = System.currentTimeMillis();
        QuitDialog quitDialog = new QuitDialog(XoSdk.mActivity, new ExitCallbackWrapper(this, exitCallback));
        // Because the dialog is not cancelable, the back key cannot dismiss it, and only its own
        // buttons reach the wrapper.
        quitDialog.setCancelable(false);
        quitDialog.show();
    }
}
