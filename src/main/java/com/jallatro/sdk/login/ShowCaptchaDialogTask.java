/*
 * Opens a non-cancelable LoginDialog unless one was opened less than 1000 ms ago, tracked in
 * OneKeyLoginDialog's lastShowTime. For example, a second run 400 ms after the first returns
 * early.
 */
package com.jallatro.sdk.login;

/**
 * @属性 包访问权限
 * @功能 打开登陆对话框，1秒内不重复打开
 */
final class ShowCaptchaDialogTask implements Runnable
{
  private OpenCaptchaClickListener owner;

  ShowCaptchaDialogTask(OpenCaptchaClickListener owner){
	  this.owner=owner;
  }
  ;

  public final void run()
  {
    if (System.currentTimeMillis() - this.owner.owner.lastShowTime < 1000L)
      return;
    this.owner.owner.lastShowTime = System.currentTimeMillis();
    LoginDialog loginDialog = new LoginDialog(OneKeyLoginDialog.activity);
    loginDialog.setCancelable(false);
    loginDialog.show();
  }
}
