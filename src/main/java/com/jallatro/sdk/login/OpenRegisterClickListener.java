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
   * LoginDialog2自身对象引用
   */
  LoginDialog2 owner;

  OpenRegisterClickListener(LoginDialog2 owner)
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
      LoginDialog2.activity.runOnUiThread(new ShowRegisterDialogTask(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    this.owner.dismiss();
  }
}
