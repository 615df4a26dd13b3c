package com.brivalin.comm;

import com.jallatro.sdk.login.UserLoginCallback;
import com.jallatro.sdk.login.LoginStateManager;
import com.jallatro.sdk.login.UserBean;

final class SilentLoginListener
  implements UserLoginCallback
{
  private final XoLoginCallBack callBack;

  SilentLoginListener(XoLoginCallBack callBack)
  {
    this.callBack = callBack;
  }

  @Override
  public final void onLoginError(String message)
  {
    this.callBack.loginFail(message);
  }

  /**
   * user is used without a null check. Only when both the name and the password are
   * non-null are they saved and the login completed; otherwise the caller gets no callback.
   */
  @Override
  public final void onUserLoaded(UserBean user)
  {
    if ((user.getAcloginName() != null) && (user.getAcloginpwd() != null))
    {
      LoginStateManager.putString("accountName", user.getAcloginName());
      LoginStateManager.putString("accountPwd", user.getAcloginpwd());
      XLog.v("SilentLogin，phone=" + user.getPhone() + " id=" + user.getUserId());
      // Goes through the static XoSdk.instance rather than an injected sdk.
      XoSdk.instance.setLoginInfo(user, this.callBack);
    }
  }
}
