/*
 * Handles the payment library's result for one PayRunnable. Every result is passed to the game's
 * callback with "ZZ" removed from the order id. Status 0 also records the channel as the pay type
 * and fires the SDK's recharge success event. It adds to the "paySuccess" count when no account
 * and no password are stored. The progress dialog is closed last in every case.
 */
package com.brivalin.comm;

import com.jallatro.pay.PayResultListener;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.LoginStateManager;
import com.jallatro.sdk.login.res.DeviceUtils;

final class PayResultCallback
  implements PayResultListener
{
  private final XoCallBack callBack;
  private PayRunnable payRunnable;

  PayResultCallback(PayRunnable payRunnable, XoCallBack callBack)
  {
    this.payRunnable = payRunnable;
    this.callBack = callBack;
  }

  @Override
  public final void onPayResult(int type, int status, String msg, String orderId, String channel)
  {
    XLog.v("支付结果=s=" + type + "-" + status + "--" + msg + "--" + orderId + "---" + channel);
    // orderId must be non-null. "ZZ123" reaches the callback as "123", and every "ZZ" in the id is
    // removed.
    this.callBack.payResult(type, status, msg, orderId.replace("ZZ", ""), channel);
    if (status == 0)
    {
      XoSdk.set_payType(channel);
      this.payRunnable.sdk.doRechargeSuccessEvent();
      // Errors while reading the stored values are caught, so the progress dialog below still
      // closes.
      try
      {
        String account = DeviceUtils.getString(XoSdk.mActivity, "account", "");
        String pwd = DeviceUtils.getString(XoSdk.mActivity, "pwd", "");
        if ((account.equals("")) && (pwd.equals("")))
          LoginStateManager.incrementCount("paySuccess");
        else
          XLog.v("is login success");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    PubUtils.closeProgressDialog();
  }
}
