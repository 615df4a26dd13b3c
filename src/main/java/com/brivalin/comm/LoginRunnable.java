/*
 * Opens the login UI with two layers of throttling. A call within 1500 ms of the last accepted
 * call fails through loginFail. The dialog chosen then applies its own 1000 ms guard. After a
 * dialog is shown, a new LoginResultListener is registered as the login library's static callback,
 * which passes the outcome on to the game.
 */
package com.brivalin.comm;

import com.jallatro.sdk.login.OneKeyLoginDialog;
import com.jallatro.sdk.login.LoginDialog;
import com.jallatro.sdk.login.LoginManager;
import com.jallatro.sdk.login.LoginStateManager;

final class LoginRunnable
  implements Runnable
{
  XoSdk sdk;
  private final XoLoginCallBack callBack;

  LoginRunnable(XoSdk sdk, XoLoginCallBack callBack)
  {
    this.sdk = sdk;
    this.callBack = callBack;
  }

  public final void run()
  {
    // showTime is updated only when a call passes. Take taps at 0, 1000 and 1600 ms: the tap at
    // 1000 fails because 1000 < 1500, and the tap at 1600 passes because it is measured from 0.
    if (System.currentTimeMillis() - this.sdk.showTime < 1500.0D)
    {
      this.callBack.loginFail("操作太频繁了。。。");
      return;
    }
    this.sdk.showTime = System.currentTimeMillis();
    // With no saved account, OneKeyLoginDialog is shown; otherwise LoginDialog is shown. Each has its
    // own 1000 ms guard, and those guards return without calling back.
    if ((LoginStateManager.getString("account") == null) || ("".equals(LoginStateManager.getString("account"))))
    {
      if (System.currentTimeMillis() - this.sdk.loginTime_o < 1000L)
        return;
      this.sdk.loginTime_o = System.currentTimeMillis();
      OneKeyLoginDialog dialog = new OneKeyLoginDialog(XoSdk.mActivity);
      dialog.setCancelable(false);
      dialog.show();
    }
    else
    {
      if (System.currentTimeMillis() - this.sdk.loginTime < 1000L)
        return;
      this.sdk.loginTime = System.currentTimeMillis();
      LoginDialog dialog = new LoginDialog(XoSdk.mActivity);
      dialog.setCancelable(false);
      dialog.show();
    }
    // Registration happens only after a dialog is shown; both early returns above skip it.
    new LoginManager(XoSdk.mActivity);
    LoginManager.setLoginCallback(new LoginResultListener(this, this.callBack));
  }
}
