package com.brivalin.comm;

import com.jallatro.pay.PayCallback2;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.LoginManager2;
import com.jallatro.sdk.login.res.DeviceUtils;

final class PayResultCallback
  implements PayCallback2
{
  private final XoCallBack callBack;
  private PayRunnable payRunnable;

  PayResultCallback(PayRunnable paramPayRunnable, XoCallBack paramXoCallBack)
  {
    this.payRunnable = paramPayRunnable;
    this.callBack = paramXoCallBack;
  }

  /**
   * The caller always gets the result, with every "ZZ" removed from the second string, and the
   * progress dialog is always closed afterward.
   */
  @Override
  public final void onPayResult(int paramInt1, int paramInt2, String paramString1, String paramString2, String paramString3)
  {
    XLog.v("支付结果=s=" + paramInt1 + "-" + paramInt2 + "--" + paramString1 + "--" + paramString2 + "---" + paramString3);
    this.callBack.payResult(paramInt1, paramInt2, paramString1, paramString2.replace("ZZ", ""), paramString3);
    // A status of 0 counts as success: it records the pay type and fires the recharge event.
    if (paramInt2 == 0)
    {
      XoSdk.set_payType(paramString3);
      this.payRunnable.sdk.doRechargeSuccessEvent();
      try
      {
        String str1 = DeviceUtils.getString2(XoSdk.mActivity, "account", "");
        String str2 = DeviceUtils.getString2(XoSdk.mActivity, "pwd", "");
        // paySuccess is only counted when neither the account nor the password is saved.
        if ((str1.equals("")) && (str2.equals("")))
          LoginManager2.incrementCount("paySuccess");
        else
          XLog.v("is login success");
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    PubUtils.closeProgressDialog();
  }
}
