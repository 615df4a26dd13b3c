/*
 * UI-thread task for FindPasswordDialog. It clears the progress dialog and starts a new 180-second
 * countdown with one-second ticks that locks the verify button. It then shows a toast saying the
 * code was obtained.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * @属性 包访问权限
 * @功能 关闭进度对话框，启动倒计时 并显示一个 toast
 */
final class SendCodeSuccessTask
  implements Runnable
{
  private FindPasswordDialog owner;
  SendCodeSuccessTask(FindPasswordDialog owner){
	this.owner=owner;
  }
  ;

  public final void run()
  {
    if (this.owner.progressDialog != null)
    {
      this.owner.progressDialog.dismiss();
      FindPasswordDialog.setProgressDialog(this.owner, null);
    }
    this.owner.timer = new FindPwdCodeCountDownTimer(this.owner, 180000L, 1000L);
    this.owner.timer.start();
    Toast.makeText(FindPasswordDialog.activity, "获取验证码成功。", Toast.LENGTH_LONG).show();
  }
}
