/*
 * Opens the YSDK login dialog for switching accounts. It passes the SDK's openLogin value, the
 * game's callback and the switch listener. When setYsdkSwitchListener has supplied no listener,
 * only a short toast is shown.
 */
package com.brivalin.comm;

import android.widget.Toast;

import com.jallatro.sdk.login.ysdk.LoginDialog;

final class SwitchLoginRunnable
  implements Runnable
{
  private XoSdk sdk;
  private final XoLoginCallBack callBack;

  SwitchLoginRunnable(XoSdk sdk, XoLoginCallBack callBack)
  {
    this.sdk = sdk;
    this.callBack = callBack;
  }

  public final void run()
  {
    if (this.sdk.ysdkSwitchListener != null)
    {
      LoginDialog dialog = new LoginDialog(XoSdk.mActivity, this.sdk.openLogin, this.callBack, this.sdk.ysdkSwitchListener);
      dialog.setCancelable(false);
      dialog.show();
      return;
    }
    Toast.makeText(XoSdk.mActivity, "检查到未调用setYsdkSwitchListener接口。", Toast.LENGTH_SHORT).show();
  }
}
