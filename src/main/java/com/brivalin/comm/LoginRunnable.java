package com.brivalin.comm;

import com.jallatro.sdk.login.LoginDialog2;
import com.jallatro.sdk.login.LoginDialog;
import com.jallatro.sdk.login.LoginManager;
import com.jallatro.sdk.login.LoginManager2;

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

  /**
   * Throttles login: a call within 1500 ms of the last one fails through loginFail.
   */
  public final void run()
  {
    if (System.currentTimeMillis() - this.sdk.showTime < 1500.0D)
    {
      this.callBack.loginFail("操作太频繁了。。。");
      return;
    }
    // showTime is updated before the dialog checks, so a throttled-out call still starts a new
    // window.
    this.sdk.showTime = System.currentTimeMillis();
    // With no saved account, LoginDialog2 is shown; otherwise LoginDialog is shown. Each has its
    // own 1000 ms guard, and those guards return without calling back.
    if ((LoginManager2.getString("account") == null) || ("".equals(LoginManager2.getString("account"))))
    {
      if (System.currentTimeMillis() - this.sdk.loginTime_o < 1000L)
        return;
      this.sdk.loginTime_o = System.currentTimeMillis();
      LoginDialog2 dialog = new LoginDialog2(XoSdk.mActivity);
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
    // The result listener is registered after the dialog is shown, so a result delivered before
    // this line would not reach the callback.
    new LoginManager(XoSdk.mActivity);
    LoginManager.setLoginCallback(new LoginResultListener(this, this.callBack));
  }
}
