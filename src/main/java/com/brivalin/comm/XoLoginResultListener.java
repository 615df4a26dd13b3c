package com.brivalin.comm;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.LoginCallback5;
import com.jallatro.sdk.login.UserBean;

/**
 * Same handling as LoginResultListener but holds the sdk directly; a null user or empty token
 * produces no callback.
 */
final class XoLoginResultListener
  implements LoginCallback5
{
  private final XoLoginCallBack callBack;
  private XoSdk sdk;

  XoLoginResultListener(XoSdk paramXoSdk, XoLoginCallBack paramXoLoginCallBack)
  {
    this.sdk = paramXoSdk;
    this.callBack = paramXoLoginCallBack;
  }

  @Override
  public final void onLoginError(String paramString)
  {
    this.callBack.loginFail(paramString);
  }

  @Override
  public final void onUserLoaded(UserBean paramUserBean)
  {
    if (paramUserBean != null)
    {
      if (PubUtils.isEmpty(paramUserBean.getToken()))
        return;
      // Login info is only stored once a non-empty token is present.
      this.sdk.setLoginInfo(paramUserBean, this.callBack);
      XLog.v("登录成功监听0。。。" + paramUserBean.getUserId());
    }
  }
}
