/*
 * Carries a payment result from PayInterfaceActivity to WeixinPayChannel.handlePayResult, holding
 * the activity only through a weak reference so a queued message does not keep a finished activity
 * alive.
 */
package com.jallatro.pay.gwweixin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class CallbackHandler extends Handler{
	private WeakReference activityRef;
	
	public CallbackHandler(PayInterfaceActivity activity) {
		activityRef = new WeakReference<PayInterfaceActivity>(activity);
	}
	
	@Override
	public final void handleMessage(Message msg) {
		PayInterfaceActivity activity = (PayInterfaceActivity) activityRef.get();
		// If the activity has already been collected, the message is dropped and no result is
		// reported.
		if (activity != null) {
			Bundle bundle = msg.getData();
			int requestCode = bundle.getInt("requestCode");
			int code = bundle.getInt("code");
			
			WeixinPayChannel.handlePayResult(requestCode,code);
		}
	}
}
