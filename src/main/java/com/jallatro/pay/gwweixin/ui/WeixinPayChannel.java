/*
 * Entry point of this payment channel. reportPayment stores the request id, listener and order id
 * in static fields, then starts StartPayTask on a new thread to open PayInterfaceActivity. The
 * result comes back through CallbackHandler into handlePayResult, which reads those static fields
 * and reports to the listener. Because the fields are static, a second payment started before the
 * first reports replaces the first one's listener and ids.
 */
package com.jallatro.pay.gwweixin.ui;

import android.app.Activity;
import android.util.Log;

import com.jallatro.pay.PayResultListener;
import com.jallatro.pay.PayProcess;
import com.jallatro.pay.PaymentManager;

public final class WeixinPayChannel extends PayProcess{
	private static WeixinPayChannel instance;
	private static int requestId;
	private static PayResultListener payCallback;
	private static String payOrderId;
	
	static Activity hostActivity = null;
	static String payTag = "";

	private WeixinPayChannel(Activity activity,PaymentManager manager) {
		super(activity, manager);
	}

	/**
	 * hostActivity is replaced on every call, even when the instance already exists, so
	 * StartPayTask launches from the most recent activity. The manager is used only on the first
	 * call.
	 */
	public static WeixinPayChannel getInstance(Activity activity, PaymentManager manager){
		hostActivity = activity;
		if (instance==null) {
			instance =new WeixinPayChannel(activity,manager);
		}
		return instance;
	}
	
 /**
	* 
	* @param requestCode 请求码
	* @param code 回调码
	*/
	public static void handlePayResult(int requestCode, int code){

		PaymentManager.gwPayType = "";
		Log.v("", ""+PaymentManager.gwPayType);
		// Only results tagged 4144 are handled. Code 1 reports status 0, and every other code, for
		// example 0, -1 or -2, reports status 2 with the same arguments.
		if(requestCode==4144){
			// Clears the pay type that StartPayTask set at launch.
			PaymentManager.weixinPayType = null;
			if (code==1) {
				//支付成功
				payCallback.onPayResult(requestId, 0, "", payOrderId, payTag);
			} else if(code == 0){
				payCallback.onPayResult(requestId, 2, "", payOrderId, payTag);
			}
			else if (code ==-1 ) {
				payCallback.onPayResult(requestId, 2, "", payOrderId, payTag);
			}
			else if (code ==-2 ) {
				payCallback.onPayResult(requestId, 2, "", payOrderId, payTag);
			}else {
				payCallback.onPayResult(requestId, 2, "", payOrderId, payTag);
			}
		}
	}


	@Override
	public final void reportPayment(int requestId,float amount,String orderName, String mhtOrderNo,String paySuccessUrl,String orderId, PayResultListener payCallback) {
		super.reportPayment(requestId,amount, orderName, mhtOrderNo, paySuccessUrl, orderId, payCallback);

		PaymentManager.gwPayType = "";
		// The static fields are filled before the thread starts, so they are in place before any
		// result can come back.
		WeixinPayChannel.payCallback = payCallback;
		WeixinPayChannel.requestId = requestId;
		WeixinPayChannel.payOrderId = orderId;

		Thread thread = new Thread(new StartPayTask(this,amount,orderName,orderId));
		thread.start();
	}
}
