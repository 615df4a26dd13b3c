/*
 * Runnable that posts one order's parameters to the signing service off the main thread and routes
 * the reply to the payment's current result handler.
 */
package com.jallatro.pay.common;

import com.jallatro.pay.common.url.HttpRequester;
import com.brivalin.comm.XLog;

import java.util.HashMap;

final class WeixinOrderTask implements Runnable {
	private final HashMap params;
	private WeixinPayment payment;

	WeixinOrderTask(WeixinPayment payment, HashMap params){
		this.payment = payment;
		this.params = params;
	}

	public final void run() {
		XLog.v("--->下单地址："+params);
		// 1, 2 and 3 match the handler's success, failure and error cases.
		HttpRequester.getInstance().request(WeixinPayment.currentActivity, this.params, "http://pay.example/PayServer/HeeWXpay/heeppaySignService.do", "UTF-8",payment.resultHandler, 1, 2, 3);
	}
}
