package com.brivalin.comm;

import com.jallatro.sdk.login.LoginCallback5;
import com.jallatro.sdk.login.LoginManager2;
import com.jallatro.sdk.login.UserBean;

final class SilentLoginListener
  implements LoginCallback5
{
  private final XoLoginCallBack callBack;

  SilentLoginListener(XoLoginCallBack paramXoLoginCallBack)
  {
    this.callBack = paramXoLoginCallBack;
  }

  @Override
  public final void onLoginError(String paramString)
  {
    this.callBack.loginFail(paramString);
  }

  /**
   * paramUserBean is used without a null check. Only when both the name and the password are
   * non-null are they saved and the login completed; otherwise the caller gets no callback.
   */
  @Override
  public final void onUserLoaded(UserBean paramUserBean)
  {
    if ((paramUserBean.getAcloginName() != null) && (paramUserBean.getAcloginpwd() != null))
    {
      LoginManager2.putString("accountName", paramUserBean.getAcloginName());
      LoginManager2.putString("accountPwd", paramUserBean.getAcloginpwd());
      XLog.v("SilentLogin，phone=" + paramUserBean.getPhone() + " id=" + paramUserBean.getUserId());
      // Goes through the static XoSdk.instance rather than an injected sdk.
      XoSdk.instance.setLoginInfo(paramUserBean, this.callBack);
    }
  }
}
