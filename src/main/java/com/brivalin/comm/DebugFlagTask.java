/*
 * Copies the debug setting into XoSdk's test flag. When debug is true it stores "0" and shows a
 * long warning toast on XoSdk.mActivity; otherwise it stores "1" with no toast.
 */
package com.brivalin.comm;

import android.widget.Toast;

final class DebugFlagTask implements Runnable {

    private final boolean debug;
    private XoSdk sdk;

    DebugFlagTask(XoSdk xoSdk, boolean debug) {
        this.debug = debug;
    }

    @Override
    public final void run() {
        if (debug) {
            XoSdk.set_testflag("0");
            Toast.makeText(XoSdk.mActivity, "提醒：当前SDK处于DeBug模式。", Toast.LENGTH_LONG).show();
            return;
        }
        XoSdk.set_testflag("1");
    }
}
