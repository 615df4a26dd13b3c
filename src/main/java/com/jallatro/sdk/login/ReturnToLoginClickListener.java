/*
 * Handles the back tap in password recovery by showing a non-cancelable LoginDialog, then
 * dismissing the recovery dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class ReturnToLoginClickListener
  implements View.OnClickListener
{
  private FindPasswordDialog owner;

  ReturnToLoginClickListener(FindPasswordDialog findPasswordDialog)
  {
    this.owner = findPasswordDialog;
  }

  @Override
  public final void onClick(View v)
  {
    LoginDialog loginDialog = new LoginDialog(FindPasswordDialog.activity);

    loginDialog.setCancelable(false);
    loginDialog.show();

    this.owner.dismiss();
  }
}
