/*
 * Used when the user agrees to open settings from the no-network dialog: reports the order as
 * failed to the callback, then opens the system wireless settings screen.
 */
package com.jallatro.pay.wxpay;

import android.content.DialogInterface;
import android.content.Intent;

final class SettingsDialogListener implements DialogInterface.OnClickListener {

	private WxPayManager manager;
	private final String orderNo;

	SettingsDialogListener(WxPayManager manager, String orderNo) {
		this.manager = manager;
		this.orderNo = orderNo;
	}

	public final void onClick(DialogInterface dialog, int which) {
		manager.payCallback.onPayResult(manager.tradeType, 2, "支付失败：",
				orderNo, manager.channelName);
		WxPayManager.hostActivity.startActivity(new Intent(
				"android.settings.WIRELESS_SETTINGS"));
	}
}
