package com.brivalin.comm;

import android.widget.Toast;

import com.jallatro.sdk.login.ysdk.LoginDialog;

final class SwitchLoginRunnable
  implements Runnable
{
  private XoSdk sdk;
  private final XoLoginCallBack callBack;

  SwitchLoginRunnable(XoSdk paramXoSdk, XoLoginCallBack paramXoLoginCallBack)
  {
    this.sdk = paramXoSdk;
    this.callBack = paramXoLoginCallBack;
  }

  /**
   * The switch dialog needs setYsdkSwitchListener to have been called first; without it only a
   * toast is shown.
   */
  public final void run()
  {
    if (this.sdk.ysdkSwitchListener != null)
    {
      LoginDialog localLoginDialog = new LoginDialog(XoSdk.mActivity, this.sdk.openLogin, this.callBack, this.sdk.ysdkSwitchListener);
      localLoginDialog.setCancelable(false);
      localLoginDialog.show();
      return;
    }
    Toast.makeText(XoSdk.mActivity, "检查到未调用setYsdkSwitchListener接口。", 0).show();
  }
}
