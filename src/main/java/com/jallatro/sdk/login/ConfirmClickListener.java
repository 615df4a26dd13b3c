/*
 * Confirm button of ResetPasswordDialog: it posts ConfirmPasswordTask to the activity's UI thread,
 * where the two password fields are checked. An exception while posting is only logged.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * @属性 包访问权限
 * @功能 在UI线程中校验并提交新密码
 */
final class ConfirmClickListener
  implements View.OnClickListener
{
  ResetPasswordDialog owner;

  ConfirmClickListener(ResetPasswordDialog owner)
  {
    this.owner = owner;
  }

  public final void onClick(View view)
  {
    try
    {
      ResetPasswordDialog.activity.runOnUiThread(new ConfirmPasswordTask(this));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
