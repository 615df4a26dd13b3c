/*
 * Register link of OneKeyLoginDialog: it posts ShowRegisterDialogTask to the UI thread and then
 * dismisses the login dialog. The dismiss still happens when posting fails, because the exception
 * is only logged.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * @属性 包访问权限
 * @功能 在UI线程中打开注册对话框，并关闭当前对话框
 */
final class OpenRegisterClickListener
  implements View.OnClickListener
{
  /**
   * OneKeyLoginDialog自身对象引用
   */
  OneKeyLoginDialog owner;

  OpenRegisterClickListener(OneKeyLoginDialog owner)
  {
    this.owner = owner;
  }

  /**
   * 切入"用户注册界面"
   */
  public final void onClick(View view)
  {
    try
    {
      OneKeyLoginDialog.activity.runOnUiThread(new ShowRegisterDialogTask(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    this.owner.dismiss();
  }
}
