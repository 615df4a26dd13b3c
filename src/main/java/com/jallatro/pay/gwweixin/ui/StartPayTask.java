/*
 * Opens PayInterfaceActivity from the host activity, putting the order data into intent extras
 * under the keys that activity reads. It runs on the thread started by reportPayment, so all
 * extras, including the network address from PubUtils, are gathered off the caller's thread. The
 * pay type is set in PaymentManager before the launch, and handlePayResult clears it.
 */
package com.jallatro.pay.gwweixin.ui;

import com.jallatro.pay.gwweixin.PayConfig;
import android.content.Intent;

import com.jallatro.pay.PaymentManager;
import com.jallatro.pay.util.PubUtils;

final class StartPayTask implements Runnable{

	private final float amount;
	private final String orderName;
	private final String orderId;
	private WeixinPayChannel payManager;

	StartPayTask(WeixinPayChannel payManager,float amount,String orderName, String orderId) {
		this.amount = amount;
		this.orderName = orderName;
		this.orderId = orderId;
	}

	@Override
	public final void run() {
		// payTag is still the empty string it starts with, because nothing shown assigns it.
		PaymentManager.weixinPayType = WeixinPayChannel.payTag;
		Intent intent = new Intent(WeixinPayChannel.hostActivity, PayInterfaceActivity.class);
		intent.putExtra("payUrl", PayConfig.payUrl); // 支付地址
		intent.putExtra(PayConfig.orderAmountKey, amount);
		intent.putExtra("mhtOrderName", orderName);
		intent.putExtra(PayConfig.orderNoKey, orderId);
		intent.putExtra("gameid", PubUtils.getGameID(WeixinPayChannel.hostActivity));
		intent.putExtra("channelid", PubUtils.getAppID(WeixinPayChannel.hostActivity));
		intent.putExtra("user_ip", PubUtils.getNetIp());
		// The fixed value 100 is sent unchanged as the payType query parameter.
		intent.putExtra("payType", "100");

		// 4144 is the request code that finishWithCode posts and handlePayResult checks.
		WeixinPayChannel.hostActivity.startActivityForResult(intent, 4144);
	}
}
