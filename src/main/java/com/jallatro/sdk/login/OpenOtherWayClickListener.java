/*
 * Handles the other-way link in LookForPwdDialog: it posts OpenForgotPwdPageTask to the UI thread,
 * then dismisses the dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * @属性 包访问权限
 * @功能 打开其他方式找回密码的网页，并关闭当前对话框
 */
final class OpenOtherWayClickListener implements View.OnClickListener
{
	private LookForPwdDialog owner;
	OpenOtherWayClickListener(LookForPwdDialog owner)
	{
	this.owner= owner;
  }

  public final void onClick(View v)
  {
	  LookForPwdDialog.activity.runOnUiThread(new OpenForgotPwdPageTask(this));
    this.owner.dismiss();
  }
}
