/*
 * Runnable that shows a short toast on XoSdk.mActivity saying the parameters were wrong and the
 * account data was not submitted.
 */
package com.brivalin.comm;

import android.widget.Toast;

final class ParamErrorToastTask implements Runnable {

    private XoSdk sdk;

    ParamErrorToastTask(XoSdk xoSdk) {
    }

    @Override
    public final void run() {
        Toast.makeText(XoSdk.mActivity, "参数不对,数据未提交成功.请检查账号信息。", Toast.LENGTH_SHORT).show();
    }
}
