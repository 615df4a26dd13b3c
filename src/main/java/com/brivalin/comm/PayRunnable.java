/*
 * Holds the arguments of one payment request. When run, it starts the payment through the SDK's
 * payment object and wraps the game's callback in a PayResultCallback. That callback keeps this
 * runnable so it can reach the SDK afterwards.
 */
package com.brivalin.comm;

import android.app.Activity;

final class PayRunnable
  implements Runnable
{
  /**
   * Package-visible so PayResultCallback can fire the recharge success event on this SDK.
   */
  XoSdk sdk;
  private final Activity activity;
  private final int payCode;
  private final String payName;
  private final String payDesc;
  private final XoCallBack callBack;
  private final String payExtra;

  PayRunnable(XoSdk sdk, Activity activity, int payCode, String payName, String payDesc, String payExtra, XoCallBack callBack)
  {
    this.sdk = sdk;
    this.activity = activity;
    this.payCode = payCode;
    this.payName = payName;
    this.payDesc = payDesc;
    this.payExtra = payExtra;
    this.callBack = callBack;
  }

  public final void run()
  {
    this.sdk.payment.startPay(this.activity, this.payCode, this.payName, this.payDesc, this.payExtra, new PayResultCallback(this, this.callBack));
  }
}
