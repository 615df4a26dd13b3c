package com.brivalin.comm;

import android.app.Activity;

/**
 * Hands the payment to sdk.payment, with PayResultCallback wrapping the caller's callback.
 */
final class PayRunnable
  implements Runnable
{
  XoSdk sdk;
  private final Activity activity;
  private final int payCode;
  private final String payName;
  private final String payDesc;
  private final XoCallBack callBack;
  private final String payExtra;

  PayRunnable(XoSdk paramXoSdk, Activity paramActivity, int paramInt, String paramString1, String paramString2, String paramString3, XoCallBack paramXoCallBack)
  {
    this.sdk = paramXoSdk;
    this.activity = paramActivity;
    this.payCode = paramInt;
    this.payName = paramString1;
    this.payDesc = paramString2;
    this.payExtra = paramString3;
    this.callBack = paramXoCallBack;
  }

  public final void run()
  {
    this.sdk.payment.startPay(this.activity, this.payCode, this.payName, this.payDesc, this.payExtra, new PayResultCallback(this, this.callBack));
  }
}
