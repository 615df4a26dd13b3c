package com.brivalin.comm;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.LoginCallback5;
import com.jallatro.sdk.login.UserBean;

final class LoginResultListener
  implements LoginCallback5
{
  private final XoLoginCallBack callBack;
  private LoginRunnable runnable;

  LoginResultListener(LoginRunnable paramLoginRunnable, XoLoginCallBack paramXoLoginCallBack)
  {
    this.runnable = paramLoginRunnable;
    this.callBack = paramXoLoginCallBack;
  }

  @Override
  public final void onLoginError(String paramString)
  {
    this.callBack.loginFail(paramString);
  }

  /**
   * A null user or an empty token is dropped silently, and the caller gets neither success nor
   * failure.
   */
  @Override
  public final void onUserLoaded(UserBean paramUserBean)
  {
    if (paramUserBean != null)
    {
      if (PubUtils.isEmpty(paramUserBean.getToken()))
        return;
      // Goes through the runnable because this listener keeps no sdk reference of its own.
      this.runnable.sdk.setLoginInfo(paramUserBean, this.callBack);
      XLog.v("登录成功监听。。。" + paramUserBean.getUserId());
    }
  }
}
