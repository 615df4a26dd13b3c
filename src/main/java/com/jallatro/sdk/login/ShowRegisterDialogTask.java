/*
 * Opens a non-cancelable RegisterDialog, skipping any run within 1000 ms of the time recorded in
 * the login dialog's lastClickTime. For example, a run 1500 ms after the previous one opens a new
 * dialog.
 */
package com.jallatro.sdk.login;

/**
 * @属性 包访问权限
 * @功能 进入注册对话框，1秒内不重复打开
 */
final class ShowRegisterDialogTask
  implements Runnable
{
  private OpenRegisterClickListener owner;

  ShowRegisterDialogTask(OpenRegisterClickListener owner){
	this.owner=owner;
  }
  ;

  public final void run()
  {
    if (System.currentTimeMillis() - this.owner.owner.lastClickTime < 1000L)
      return;
    this.owner.owner.lastClickTime = System.currentTimeMillis();
    RegisterDialog registerDialog = new RegisterDialog(OneKeyLoginDialog.activity);
    registerDialog.setCancelable(false);
    registerDialog.show();
  }
}
