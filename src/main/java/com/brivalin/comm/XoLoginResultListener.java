/*
 * Passes login results to the game's callback, holding the SDK directly rather than through a
 * LoginRunnable. Errors go to loginFail. A loaded user with a non-empty token goes to
 * setLoginInfo.
 */
package com.brivalin.comm;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.UserLoginCallback;
import com.jallatro.sdk.login.UserBean;

final class XoLoginResultListener
  implements UserLoginCallback
{
  private final XoLoginCallBack callBack;
  private XoSdk sdk;

  XoLoginResultListener(XoSdk sdk, XoLoginCallBack callBack)
  {
    this.sdk = sdk;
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
      // A null user or an empty token ends quietly, with no callback.
      if (PubUtils.isEmpty(user.getToken()))
        return;
      this.sdk.setLoginInfo(user, this.callBack);
      XLog.v("登录成功监听0。。。" + user.getUserId());
    }
  }
}
