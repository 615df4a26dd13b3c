package com.jallatro.pay.wxpay;

import android.content.DialogInterface;
import android.content.Intent;

final class SettingsDialogListener implements DialogInterface.OnClickListener {

	private WxPayManager manager;
	private final String orderNo;

	SettingsDialogListener(WxPayManager wxPayManager, String s) {
		manager = wxPayManager;
		orderNo = s;
	}

	public final void onClick(DialogInterface dialog, int which) {
		manager.callback4.onPayResult(manager.tradeType, 2, "支付失败：",
				orderNo, manager.channelName);
		WxPayManager.activity3.startActivity(new Intent(
				"android.settings.WIRELESS_SETTINGS"));
	}
}
