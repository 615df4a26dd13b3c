/*
 * Turns the order-query outcome into a finish code. Codes 5 and 6 show a toast and finish with -1.
 * Code 4 parses the reply string in msg.obj into an OrderInfo and finishes with -1 when it has an
 * order number, or with its state otherwise. The weak reference decides whether a message is
 * handled at all, while finishWithCode is called on the strongly held activity.
 */
package com.jallatro.pay.gwweixin.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jallatro.pay.gwweixin.order.OrderInfo;
import com.jallatro.pay.gwweixin.util.Logger;

import java.lang.ref.WeakReference;

final class PayResultHandler extends Handler{
	private PayInterfaceActivity activity;
	private WeakReference activityRef;
	
	public PayResultHandler(PayInterfaceActivity ActivityParam, PayInterfaceActivity activity) {
		this.activity = ActivityParam;
		activityRef = new WeakReference<PayInterfaceActivity>(activity);
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		PayInterfaceActivity payInterfaceActivity = (PayInterfaceActivity)activityRef.get();
		if (payInterfaceActivity != null) {
			// The spinner closes for every message that reaches a live activity, including unknown
			// codes, which do nothing else.
			payInterfaceActivity.dismissProgress();
			
			switch (msg.what) {
				case 6:
					Toast.makeText(payInterfaceActivity,"" , Toast.LENGTH_SHORT).show();
					activity.finishWithCode(-1);
					break;
				case 5: 
					Toast.makeText(payInterfaceActivity, "", Toast.LENGTH_SHORT).show();
					activity.finishWithCode(-1);
					break;
				case 4:
					OrderInfo order;
					Logger.logDebug("", msg.obj.toString());
					order = OrderInfo.create(msg.obj.toString());
					if (!TextUtils.isEmpty(order.getOrderNo())) {
						activity.finishWithCode(-1);
					}else {
						// The state is passed through unchanged. handlePayResult reports 1 as
						// success and any other value as status 2.
						int state = order.getState();
						activity.finishWithCode(state); 
					}
					break;
				default:
					break;
			}
		}
	}
	
}
