/*
 * Takes one order from the network check to a pay route. It checks the network and the real-name
 * age gate, then submits the order through PayRequest. After that it reads the PayRequest
 * singleton's payType, payXType and message to pick a dialog, a pay route for sdk.onSdkPay_, or a
 * failure result. Each path ends with a return, so exactly one outcome happens per run. Error
 * screens are posted with activity.runOnUiThread.
 */
package com.brivalin.comm;

import android.app.Activity;

import com.jallatro.pay.util.PayRequest;
import com.jallatro.pay.util.PubUtils;

final class PayTypeRequestTask implements Runnable {

	private XoSdk sdk;
	private final Activity activity;
	
	private final String orderId;
	private final String goodId;
	private final int amount;
	private final String goodName;
	private final XoCallBack callback;
	
	PayTypeRequestTask(XoSdk sdk, Activity activity, XoCallBack callback, String orderId, String goodId, int amount, String goodName) {
		this.sdk = sdk;
		this.activity = activity;
		this.callback = callback;
		this.orderId = orderId;
		this.goodId = goodId;
		this.amount = amount;
		this.goodName = goodName;
	}

	@Override
	public void run() {
			// With no network, no request is sent: NetworkErrorTask reports the failure on the UI
			// thread.
			if (!PubUtils.IsHaveInternet(activity)) {
				activity.runOnUiThread(new NetworkErrorTask(this, callback, orderId, activity));
				return;
			}
			
			//未实名注册，弹出提示
			if(("true".equals(sdk.getRealName()) && (sdk.getAge() == 0))){
				// Real-name mode is on ("true") and the age is still 0, so the submit is skipped
				// and PayRequest's minorNotice is shown with the "real" kind.
				sdk.TS_Custom_Dialog(callback,orderId,PayRequest.getInstance().minorNotice,"real");
				return;
			}
			
			// orderId fills two of submitPay's slots; the role id comes from XoSdk's static getter
			// and the server id from this sdk.
			boolean isSuccess = PayRequest.getInstance().submitPay(activity,
					XoSdk.get_roleid(), goodId,
					sdk.get_serverid(), orderId, orderId, amount);
			
			if (isSuccess) {
				
				// A guest account that may not pay gets sdk's guest dialog instead of a pay route.
				if(PayRequest.getInstance().payType.equals("openGuest") 
				&& PayRequest.isDefaultAccount()){
					sdk.TS_Dialog(callback,orderId);
					return;
				}
				
				// "fail" shows the server message only in real-name mode; otherwise it falls
				// through to the failure result at the end (payType is not "xiaoaopay").
				if(PayRequest.getInstance().payType.equals("fail")
				&& "true".equals(sdk.getRealName())){
					sdk.TS_Custom_Dialog(callback,orderId,PayRequest.getInstance().message,"");
					return;
				}
				
				// Stores the order before any route runs, with the amount as text (600 becomes
				// "600").
				sdk.set_param(orderId,amount + "",goodId,goodName);
				PubUtils.closeProgressDialog();
				// Six named routes each need payType "xiaoaopay" as well as a matching payXType;
				// the first match wins.
				if(PayRequest.getInstance().payXType.equals(XoSdk.hywHxPay) && PayRequest.getInstance().payType.equals("xiaoaopay")) {
					sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.hywHxPay,callback);
					return;
				}else if(PayRequest.getInstance().payXType.equals(XoSdk.ipayNowPay) && PayRequest.getInstance().payType.equals("xiaoaopay")){
					sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.ipayNowPay,callback);
					return;
				}else if(PayRequest.getInstance().payXType.equals(XoSdk.gwPay) && PayRequest.getInstance().payType.equals("xiaoaopay")){
					sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.gwPay,callback);
					return;
				}else if(PayRequest.getInstance().payXType.equals(XoSdk.ysdkPay) && PayRequest.getInstance().payType.equals("xiaoaopay")){
					sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.ysdkPay,callback);
					return;
				}else if(PayRequest.getInstance().payXType.equals(XoSdk.ipaynowhn) && PayRequest.getInstance().payType.equals("xiaoaopay")){
					sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.ipaynowhn,callback);
					return;
				}else if(PayRequest.getInstance().payXType.equals(XoSdk.hnhywHxPay) && PayRequest.getInstance().payType.equals("xiaoaopay")) {
					sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.hnhywHxPay,callback);
					return;
				}else if(PayRequest.getInstance().payType.equals("xiaoaopay")) {
					if(PubUtils.getHnCompanyInfo(activity).equals("true")){
						sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.hnhywHxPay,callback);
					}else if("0".equals(sdk.openLogin) || "".equals(sdk.openLogin) || sdk.openLogin == null){
						if(PubUtils.getCompanyInfo(XoSdk.mActivity).equals("true")){
							sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.ysdkPay,callback);
						}else{
							sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.gwPay,callback);
						}
					}else{
						sdk.onSdkPay_(activity, amount,goodName,orderId,XoSdk.gwPay,callback);
					}
					return;
				}
			
				// Any other payType reports status 2 (failed) on the "alipay" channel with "ZZ"
				// removed from the id, so "ZZ123" becomes "123".
				callback.payResult(1, 2, PayRequest.getInstance().message, orderId.replace("ZZ",""), "alipay");
				activity.runOnUiThread(new OrderErrorTask(this, activity));
				return;
			} else {
				// submitPay returned false, so no order exists; CreateOrderFailTask reports it on
				// the UI thread.
				activity.runOnUiThread(new CreateOrderFailTask(this, callback, orderId, activity));
				return;
			}

		
	}
}
