/*
 * Receives the payment plugin's final result, clears the WeChat pay-type marker on PaymentManager,
 * and maps the response code to a status. That status goes to the manager's callback together with
 * the manager's trade type, order number and channel name.
 */
package com.jallatro.pay.wxpay;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.jallatro.pay.PaymentManager;

final class PayResultReceiver implements ReceivePayResult {

	PayResultReceiver(WxPaySignTask task) {
		this.task = task;
	}

	@Override
	public final void onIpaynowTransResult(ResponseParams responseparams) {
		PaymentManager.weixinPayType = null;
		String resultCode = responseparams.respCode;
		String errorCode = responseparams.errorCode;
		String resultMsg = responseparams.respMsg;
		StringBuilder result = new StringBuilder();
		// "00" reports 0 with a success message, "02" reports 1 as cancelled, and "01", "03" or
		// any other code reports 2 with the plugin's message appended.
		if (resultCode.equals("00")) {
			result.append("交易状态:").append("成功");
			task.manager.payCallback.onPayResult(task.manager.tradeType, 0, "支付成功",
					task.manager.orderNo, task.manager.channelName);
		} else if (resultCode.equals("02")) {
			task.manager.payCallback.onPayResult(task.manager.tradeType, 1, "支付取消",
					task.manager.orderNo, task.manager.channelName);
		} else if (resultCode.equals("01")) {
			task.manager.payCallback.onPayResult(task.manager.tradeType, 2, "支付失败：" + resultMsg,
					task.manager.orderNo, task.manager.channelName);
		} else if (resultCode.equals("03")) {
			task.manager.payCallback.onPayResult(task.manager.tradeType, 2, "支付失败：" + resultMsg,
					task.manager.orderNo, task.manager.channelName);
		} else {
			task.manager.payCallback.onPayResult(task.manager.tradeType, 2, "支付失败：" + resultMsg,
					task.manager.orderNo, task.manager.channelName);
		}
	}

	/**
	 * Gives access to the manager whose callback and order fields are read when the result
	 * arrives.
	 */
	private WxPaySignTask task;
}
