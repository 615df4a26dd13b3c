/*
 * Reports a failed order creation: run closes the shared progress dialog, sends a failure result
 * through the caller's callback, and then shows the same failure text as a short toast on the
 * given activity.
 */
package com.brivalin.comm;

import android.app.Activity;
import android.widget.Toast;

import com.jallatro.pay.util.PubUtils;

final class CreateOrderFailTask implements Runnable {

    private final XoCallBack callback;
    private final String message;
    private final Activity activity;
    private PayTypeRequestTask sdk;

    CreateOrderFailTask(PayTypeRequestTask payTask2, XoCallBack payCallBack, String message, Activity activity) {
        this.callback = payCallBack;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PubUtils.closeProgressDialog();
        // Every "ZZ" is removed from the stored message before it is passed on. The result codes 1
        // and 2 and the "alipay" tag are fixed for this failure.
        callback.payResult(1, 2, "订单创建失败，请重新支付。", message.replace("ZZ", ""), "alipay");
        Toast.makeText(activity, "订单创建失败，请重新支付。", Toast.LENGTH_SHORT).show();
    }
}
