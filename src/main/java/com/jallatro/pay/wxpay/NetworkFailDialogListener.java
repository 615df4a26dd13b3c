package com.jallatro.pay.wxpay;

import android.content.DialogInterface;
import android.widget.Toast;

final class NetworkFailDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	private WxPayManager manager;
	private final String orderNo;

	NetworkFailDialogListener(WxPayManager wxPayManager, String s) {
		manager = wxPayManager;
		orderNo = s;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		manager.callback4.onPayResult(manager.tradeType, 2, "支付失败：",
				orderNo, manager.channelName);
		Toast.makeText(WxPayManager.activity3, "联网失败", 0).show();
	}

	public final void onCancel(DialogInterface dialog) {
		onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
