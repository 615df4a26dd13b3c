/*
 * Passes login results from the login library to the game's callback. Errors go straight to
 * loginFail. A loaded user with a non-empty token is handed, with the callback, to setLoginInfo on
 * the SDK held by the LoginRunnable.
 */
package com.brivalin.comm;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.UserLoginCallback;
import com.jallatro.sdk.login.UserBean;

final class LoginResultListener
  implements UserLoginCallback
{
  private final XoLoginCallBack callBack;
  private LoginRunnable runnable;

  LoginResultListener(LoginRunnable runnable, XoLoginCallBack callBack)
  {
    this.runnable = runnable;
    this.callBack = callBack;
  }

  @Override
  public final void onLoginError(String message)
  {
    this.callBack.loginFail(message);
  }

  @Override
  public final void onUserLoaded(UserBean user)
  {
    if (user != null)
    {
      // A null user or an empty token returns quietly, so the callback is not told in that case.
      if (PubUtils.isEmpty(user.getToken()))
        return;
      this.runnable.sdk.setLoginInfo(user, this.callBack);
      XLog.v("登录成功监听。。。" + user.getUserId());
    }
  }
}
