/*
 * Handler that receives the order reply for HeepayPayment by what code: 1 carries a reply to
 * parse, while 2 and 3 signal request failures. A parsed reply with a token starts the Heepay
 * plugin. Any other outcome reports status 2 with the raw reply through the payment's stored
 * callback, read when the message arrives. The activity is referenced only weakly.
 */
package com.jallatro.pay.heepay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.heepay.plugin.api.HeepayPlugin;
import com.jallatro.pay.common.url.PaymentXmlParser;
import com.jallatro.pay.util.PubUtils;
import com.brivalin.comm.XLog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

final class PayResultHandler extends Handler {
	private HeepayPayment payment;
	private WeakReference activityRef;
	public PayResultHandler(HeepayPayment payment, Activity activity) {
		super();
		this.payment = payment;
		this.activityRef = new WeakReference(activity);
	}
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Once the activity has been collected, messages are dropped without closing the dialog or
		// calling back.
		Activity activity = (Activity) this.activityRef.get();
		if (activity != null) {
			PubUtils.closeProgressDialog();
			switch (msg.what) {
			case 1: // 订单请求成功
				XLog.v("HeepaySDKActivity下单成功......");

				XLog.v("HeepaySDKActivity="+msg.obj.toString());

				try {
					// Any missing key among result, agent_id and agent_bill_id throws, and the
					// catch below reports it as a failure.
					JSONObject jsonObj = new JSONObject(msg.obj.toString());
					String result = jsonObj.getString("result");
					String agent_id = jsonObj.getString("agent_id");
					String agent_bill_id = jsonObj.getString("agent_bill_id");
					payment.response = PaymentXmlParser.parsePaymentInfo(result);
					String msgResult = payment.response.getTokenId();
					XLog.v("接口返回数据="+payment.response.getTokenId());
					if (!TextUtils.isEmpty(msgResult)) {
						XLog.v("msgResult:"+msgResult+",agent_id:"+agent_id+",agent_bill_id:"+agent_bill_id);

						// The plugin string joins token, agent_id, agent_bill_id and pay type with
						// commas, e.g. "T1,A2,B3,30".
						HeepayPlugin.pay(HeepayPayment.currentActivity, msgResult + ","
								+ agent_id + "," + agent_bill_id
								+ "," + payment.payTypeCode);
					} else {
						// A null or empty token is reported as failure.
						payment.payCallback.onPayResult(payment.callbackId,
								2, "支付失败："+msg.obj.toString(),
								payment.billId, payment.payChannel);
						XLog.v("HeepaySDKActivity未获取到tokenId......");
					}
				} catch (Exception e) {
					payment.payCallback.onPayResult(payment.callbackId,
							2, "支付失败："+msg.obj.toString(),
							payment.billId, payment.payChannel);
					e.printStackTrace();
				}
				break;
			case 2: // 订单请求失败
				XLog.v("MainActivity下单失败...");
				XLog.v("接口返回数据="+msg.obj.toString());
				payment.payCallback.onPayResult(payment.callbackId,
						2, "支付失败："+msg.obj.toString(),
						payment.billId, payment.payChannel);
				break;
			case 3:
				XLog.v("MainActivity下单错误...");
				XLog.v("接口返回数据="+msg.obj.toString());
				payment.payCallback.onPayResult(payment.callbackId,
						2, "支付失败："+msg.obj.toString(),
						payment.billId, payment.payChannel);
				break;
			default:
				break;
			}
		}
	}
}
