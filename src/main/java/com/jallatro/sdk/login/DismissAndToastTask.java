/*
 * Runnable for FindPasswordDialog's UI thread: it dismisses and clears the progress dialog when
 * one is present, then shows the stored message as a long toast on the shared activity.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * @属性 包访问权限
 * @功能 关闭 进度对话框 并显示一个toast
 */
final class DismissAndToastTask
  implements Runnable
{
  private final String message;
  private FindPasswordDialog owner;

  DismissAndToastTask(FindPasswordDialog owner, String message)
  {
    this.owner=owner;;
    this.message = message;
  }

  public final void run()
  {
    if (this.owner.progressDialog != null)
    {
      this.owner.progressDialog.dismiss();
      FindPasswordDialog.setProgressDialog(this.owner, null);
    }
    Toast.makeText(FindPasswordDialog.activity, this.message, Toast.LENGTH_LONG).show();
  }
}
