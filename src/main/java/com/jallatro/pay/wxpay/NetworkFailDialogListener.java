/*
 * Reports a failed payment to the manager's callback and shows a short toast when the user
 * declines or dismisses the no-network dialog.
 */
package com.jallatro.pay.wxpay;

import android.content.DialogInterface;
import android.widget.Toast;

final class NetworkFailDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	private WxPayManager manager;
	private final String orderNo;

	NetworkFailDialogListener(WxPayManager manager, String orderNo) {
		this.manager = manager;
		this.orderNo = orderNo;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		manager.payCallback.onPayResult(manager.tradeType, 2, "支付失败：",
				orderNo, manager.channelName);
		Toast.makeText(WxPayManager.hostActivity, "联网失败", Toast.LENGTH_SHORT).show();
	}

	public final void onCancel(DialogInterface dialog) {
		// Dismissing the dialog is handled exactly like pressing its negative button, so both
		// report the same failure.
		onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
