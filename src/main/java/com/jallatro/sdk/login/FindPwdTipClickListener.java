/*
 * Handles a tap on the other-ways-to-recover tip: it opens the web recovery page on the UI thread
 * and closes the recovery dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class FindPwdTipClickListener
  implements View.OnClickListener
{
  private FindPasswordDialog owner;

  FindPwdTipClickListener(FindPasswordDialog findPasswordDialog)
  {
    this.owner = findPasswordDialog;
  }

  @Override
  public final void onClick(View v)
  {
    FindPasswordDialog.activity.runOnUiThread(new OpenForgotPwdRunnable(this));

    this.owner.dismiss();
  }
}
