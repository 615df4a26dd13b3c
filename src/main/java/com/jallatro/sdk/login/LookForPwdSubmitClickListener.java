/*
 * Submit button of LookForPwdDialog: it posts LoginSubmitTask to the shared activity's UI thread
 * and logs any exception raised while posting.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * @属性 包访问权限
 * @功能 在UI线程中提交
 */
final class LookForPwdSubmitClickListener implements View.OnClickListener
{
  LookForPwdDialog owner;

  LookForPwdSubmitClickListener(LookForPwdDialog owner)
  {
    this.owner = owner;
  }

  public final void onClick(View view)
  {
    try
    {
      LookForPwdDialog.activity.runOnUiThread(new LoginSubmitTask(this));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
