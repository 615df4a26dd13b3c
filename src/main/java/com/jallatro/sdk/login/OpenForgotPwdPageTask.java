/*
 * Opens a non-cancelable WebViewDialog tagged forpwd on LookForPwdDialog's shared activity, and
 * loads the URL that XoSdk.getServerUrl returns.
 */
package com.jallatro.sdk.login;

import com.brivalin.comm.XoSdk;

/**
 * @属性 包访问权限
 * @功能 用服务器地址打开网页对话框
 */
final class OpenForgotPwdPageTask implements Runnable
{
  private OpenOtherWayClickListener owner;
  OpenForgotPwdPageTask(OpenOtherWayClickListener owner){;
  }

  public final void run()
  {
    XoSdk sdk = XoSdk.instance;
    String url = XoSdk.getServerUrl();
    WebViewDialog dialog = new WebViewDialog(LookForPwdDialog.activity, "forpwd", url);
    dialog.setCancelable(false);
    dialog.show();
  }
}
