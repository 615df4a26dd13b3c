/*
 * Singleton weixin-channel payment process built on Heepay. reportPayment stores the caller's
 * callback, id and bill id and adds a ZZ suffix in debug mode; submitOrder then sends the order
 * parameters through WeixinOrderTask on a worker thread. WeixinResultHandler starts the Heepay
 * plugin with the server's token, and handleActivityResult maps the plugin's result code onto the
 * stored callback. Those instance fields and the static activity are shared with both helpers, so
 * a later reportPayment changes what a pending order reports against.
 */
package com.jallatro.pay.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.jallatro.pay.PayResultListener;
import com.jallatro.pay.PayProcess;
import com.jallatro.pay.PaymentManager;
import com.jallatro.pay.common.model.PaymentInfo;
import com.jallatro.pay.util.PubUtils;
import com.brivalin.comm.XLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 通过 Heepay 下单并调起支付插件（渠道标识 weixin）
 * 
 */
public final class WeixinPayment extends PayProcess {
	static Activity currentActivity = null;
	private static WeixinPayment instance;
	private int mode;
	private String tokenValue;
	private String signKey;

	String payChannel = "weixin";

	/**
	 * Callback, id and bill id come from the latest reportPayment; the handler and
	 * handleActivityResult report through them, so they must be set before any reply arrives.
	 */
	PayResultListener payCallback;
	int callbackId;
	String billId;
	private String baseBillId;

	PaymentInfo response;

	String payTypeCode = "30";

	WeixinResultHandler resultHandler;

	private String goodsName;

	private WeixinPayment(Activity activity, PaymentManager paymentManager) {
		super(activity, paymentManager);
		resultHandler = new WeixinResultHandler(this, activity);
	}

	/**
	 * Each later call rebuilds the handler so it holds the newest activity; Handler() binds to the
	 * calling thread's Looper, so call this on a thread that has one.
	 */
	public static WeixinPayment getInstance(Activity activity, PaymentManager paymentManager) {
		currentActivity = activity;
		if (instance == null) {
			instance = new WeixinPayment(activity, paymentManager);
		} else {
			instance.resultHandler = new WeixinResultHandler(instance, activity);
		}
		return instance;
	}

	private void submitOrder(String money, String billId, String goodsName) {
		try {
			if (PubUtils.isNotEmpty(money)) {
				// Divides by 100: a price of 600f arrives as "600.0" and is sent as "6.0".
				money = String.valueOf(Double.parseDouble(money) / 100);
			}
			String user_ip = PubUtils.getNetIp();
			String metaOption = "[{\"s\":\"Android\",\"n\":\""+PubUtils.getPackageName(currentActivity)+"\",\"id\":\""+PubUtils.getPackageName(currentActivity)+"\"},{\"s\":\"IOS\",\"n\":\"\",\"id\":\"\"}]";

			HashMap params = new HashMap();
			if (TextUtils.isEmpty(money)){
				Toast.makeText(currentActivity, "请输入金额", Toast.LENGTH_SHORT).show();
				return ;
			}
			params.put("version", "1");
			params.put("agent_bill_time", PubUtils.getCurrentTime());
			params.put("pay_type", payTypeCode);
			params.put("agent_bill_id", this.billId);
			params.put("pay_amt", money);
			params.put("goods_name", goodsName);
			params.put("goods_num", "1");
			params.put("goods_note", goodsName);
			params.put("remark", billId);
			params.put("user_ip", user_ip);
			params.put("XOversion", PubUtils.getVserionCode(currentActivity));//版本号

			params.put("gameid", PubUtils.getGameID(currentActivity));//游戏ID
			params.put("channelid", PubUtils.getAppID(currentActivity));//分支渠道ID
			params.put("sdkVersion", "2");//版本
			// Encoded as gb2312 bytes, then Base64 with DEFAULT flags, which wrap the output with
			// line breaks.
			params.put("meta_option", Base64.encodeToString(metaOption.getBytes("gb2312"), Base64.DEFAULT));

			// A one-thread pool runs the network call off the caller's thread; shutdown lets the
			// queued task finish and then ends the thread.
			ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
			service.execute(new WeixinOrderTask(WeixinPayment.this, params));
			service.shutdown();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	private String getPayData() {
		if (PaymentManager.isDebugMode()) {
			return baseBillId + "ZZ";
		}
		return baseBillId;
	}

	@Override
	public final void reportPayment(int payId , float price, String billName, String tag1, String tag2, String billId, PayResultListener callback) {
		payCallback = callback;
		callbackId = payId;
		baseBillId = billId;

		super.reportPayment(callbackId, price, billName, tag1, tag2, billId, payCallback);
		goodsName = billName;
		// Marks a weixin payment as pending; handleActivityResult clears it once a result intent
		// arrives.
		PaymentManager.hywPayType = "weixin";
		// 调试模式下订单号加 ZZ 后缀
		this.billId = PaymentManager.isDebugMode() ? this.baseBillId
				+ "ZZ" : this.baseBillId;
		// submitOrder reads the field for agent_bill_id, so billId must be set first; in debug
		// mode A100 becomes A100ZZ.
		submitOrder(price + "", this.billId, this.goodsName);
	}

	@Override
	public final void handleActivityResult(int requestCode, Intent data) {

		// A null intent returns before the pending flag is cleared, and no callback is made.
		if (data == null) {
			return;
		}
		PaymentManager.hywPayType = null;

		Log.v("hc", "onar_hyw:"+PaymentManager.hywPayType);
		PubUtils.closeProgressDialog();

		// Result codes map to callback statuses: 01 gives 0 (success), 00 gives 1 (processing) and
		// -1 gives 2 (failure); any other code makes no callback.
		if (requestCode == 4128) {// 获取支付结果状态码
			String respCode = data.getExtras().getString("respCode");
			String respMessage = data.getExtras().getString("respMessage");
			if (!TextUtils.isEmpty(respCode)) {
				if ("01".equals(respCode)) {
					payCallback.onPayResult(callbackId,
							0, "支付成功",
							billId, payChannel);
					XLog.v("支付成功=" + respMessage);
				}
				if ("00".equals(respCode)) {
					payCallback.onPayResult(callbackId,
							1, "支付处理中", billId,
							payChannel);
					XLog.v("处理中=" + respMessage);
				}
				if ("-1".equals(respCode)) {
					payCallback.onPayResult(callbackId,
							2, "支付失败：", billId,
							payChannel);
					XLog.v("支付失败=" + respMessage);
				}
			}
		}
	}


}
