package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * @属性	包访问权限
 * @功能	关闭进度条，显示toast
 */
final class DismissProgressAndToastTask
  implements Runnable
{
  private final String message;
  private LoginDialog2 owner;

  DismissProgressAndToastTask(LoginDialog2 owner, String message)
  {
    this.owner=owner;
    this.message = message;
  }

  public final void run()
  {
    if (this.owner.progressDialog != null)
    {
      this.owner.progressDialog.dismiss();
      LoginDialog2.setProgressDialog(this.owner, null);
    }
    Toast.makeText(LoginDialog2.activity, this.message, 1).show();
  }
}
