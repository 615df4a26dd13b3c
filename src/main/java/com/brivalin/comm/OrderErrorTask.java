/*
 * Shows a short toast after order creation fails. The toast uses the shared PayRequest message
 * when that message is non-empty, and otherwise a fixed order-failed text. Like any Toast, it
 * needs a thread with a Looper.
 */
package com.brivalin.comm;

import android.app.Activity;
import android.widget.Toast;

import com.jallatro.pay.util.PayRequest;
import com.jallatro.pay.util.PubUtils;

final class OrderErrorTask implements Runnable {

	private PayTypeRequestTask payTask;
	private final Activity activity;
	
	OrderErrorTask(PayTypeRequestTask payTask, Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (PubUtils.isEmpty(PayRequest.getInstance().message))
			Toast.makeText(activity, "订单创建失败，请重新支付。", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity, PayRequest.getInstance().message, Toast.LENGTH_SHORT).show();
	}
}
