/*
 * Sends the order parameters to the pay server as a GET request on a background thread. A reply of
 * exactly "fail" is reported to the listener as code 2 with an order-creation failure message. Any
 * other reply is treated as the Alipay order string and handed to a new AlipaySdkPayTask thread.
 */
package com.jallatro.pay.alipay;

import com.jallatro.pay.util.PubUtils;
import com.brivalin.comm.XLog;

import java.util.HashMap;

final class OrderRequestTask implements Runnable {
	
	
	private AlipayPayment payment;
	/**
	 * Raw map built in AlipayPayment.reportPayment; its keys and values are Strings.
	 */
	private final HashMap params;
	
	OrderRequestTask(final AlipayPayment payment, final HashMap params){
		this.payment = payment;
		this.params = params;
	}
	
	public final void run() {
		XLog.v("--->下单地址："+params+"-----");
		
		String result=PubUtils.doGet(payment.activity, this.params, "http://pay.gamepay.example/PayServer/Alipay/alipayOrder.do");
		if("fail".equals(result)){
			payment.payCallback.onPayResult(payment.payCode, 2, "订单创建失败", payment.outTradeNo, "alipay");
		}else {
			Runnable payRunnable = new AlipaySdkPayTask(payment, result);
	        new Thread(payRunnable).start();
		}
	}
}
