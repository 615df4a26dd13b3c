/*
 * Runnable for OneKeyLoginDialog: if the progress dialog exists it is dismissed and the reference
 * cleared, and then the stored message appears as a long toast on the shared activity.
 */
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
  private OneKeyLoginDialog owner;

  DismissProgressAndToastTask(OneKeyLoginDialog owner, String message)
  {
    this.owner=owner;
    this.message = message;
  }

  public final void run()
  {
    if (this.owner.progressDialog != null)
    {
      this.owner.progressDialog.dismiss();
      OneKeyLoginDialog.setProgressDialog(this.owner, null);
    }
    Toast.makeText(OneKeyLoginDialog.activity, this.message, Toast.LENGTH_LONG).show();
  }
}
