/*
 * Runnable that sends one order's parameters to the Heepay signing service from a worker thread
 * and lets the payment's current handler receive the reply.
 */
package com.jallatro.pay.heepay;

import com.jallatro.pay.common.url.HttpRequester;
import com.brivalin.comm.XLog;

import java.util.HashMap;

final class OrderRequestTask implements Runnable {
	private final HashMap params;
	private HeepayPayment payment;

	OrderRequestTask(HeepayPayment payment, HashMap params){
		this.payment = payment;
		this.params = params;
	}

	public final void run() {
		XLog.v("--->下单地址："+params);
		// The what codes 1, 2 and 3 are the handler's success, failure and error cases.
		HttpRequester.getInstance().request(HeepayPayment.currentActivity, this.params, "http://pay.example/PayServer/HeeWXpay/hnysheeppaySignService.do", "UTF-8",payment.resultHandler, 1, 2, 3);
	}
}
