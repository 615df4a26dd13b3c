/*
 * Opens a non-cancelable web dialog for the "forpwd" page on the SDK server URL, using the
 * recovery dialog's stored activity.
 */
package com.jallatro.sdk.login;

import com.brivalin.comm.XoSdk;

final class OpenForgotPwdRunnable
  implements Runnable
{
  private FindPwdTipClickListener owner;

  OpenForgotPwdRunnable(FindPwdTipClickListener findPwdTipClickListener)
  {
  }

  @Override
  public final void run()
  {
    String s = XoSdk.getServerUrl();

    WebViewDialog dialog = new WebViewDialog(FindPasswordDialog.activity, "forpwd", s);

    dialog.setCancelable(false);
    dialog.show();
  }
}
