/*
 * On click it posts ShowCaptchaDialogTask to the UI thread to open a LoginDialog, then dismisses
 * the owning OneKeyLoginDialog even if posting threw.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * @属性 包访问权限
 * @功能 在UI线程中打开登陆对话框，并关闭当前对话框
 */
final class OpenCaptchaClickListener implements View.OnClickListener
{
  OneKeyLoginDialog owner;

  OpenCaptchaClickListener(OneKeyLoginDialog owner)
  {
	  this.owner=owner;
  }
  ;

  public final void onClick(View view)
  {
    try
    {
      OneKeyLoginDialog.activity.runOnUiThread(new ShowCaptchaDialogTask(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    owner.dismiss();
  }
}
