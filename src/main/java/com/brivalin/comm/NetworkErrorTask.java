/*
 * Reports a failed payment to the callback with codes 1 and 2, the order id with every "ZZ"
 * removed (so "ZZ1234" becomes "1234"), and the method "alipay". It then shows a short toast with
 * the same network-failure text.
 */
package com.brivalin.comm;

import android.app.Activity;
import android.widget.Toast;

final class NetworkErrorTask implements Runnable {

	private PayTypeRequestTask payTask;
	private final XoCallBack callback;
	private final String orderId;
	private final Activity activity;
	
	NetworkErrorTask(PayTypeRequestTask payTask, XoCallBack callback, String orderId, Activity activity) {
		this.callback = callback;
		this.orderId = orderId;
		this.activity = activity;
	}

	@Override
	public void run() {
		callback.payResult(1, 2, "网络连接失败，请检查网络后重新支付。", orderId.replace("ZZ",""), "alipay");
		Toast.makeText(activity, "网络连接失败，请检查网络后重新支付。", Toast.LENGTH_SHORT).show();
	}
}
