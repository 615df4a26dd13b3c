/*
 * Forwards the quit dialog's choices to the caller's ExitCallBack. Cancel is passed straight
 * through, while confirm also calls Tracking.exitSdk once the caller's ok has returned.
 */
package com.brivalin.comm;

import com.reyun.tracking.sdk.Tracking;
import com.brivalin.floatUtil.ExitCallBack;

final class ExitCallbackWrapper implements ExitCallBack {

    private final ExitCallBack callback;
    private ExitTask outer;

    ExitCallbackWrapper(ExitTask outer, ExitCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void cannel() {
        callback.cannel();
    }

    @Override
    public final void ok() {
        callback.ok();
        Tracking.exitSdk();
    }
}
