package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * @属性 包访问权限
 * @功能 显示新账号已截图保存的toast
 */
final class SaveScreenshotTipTask
  implements Runnable
{
  private LoginDialog2 owner;
  SaveScreenshotTipTask(LoginDialog2 owner){
  };

  public final void run()
  {
    Toast.makeText(LoginDialog2.activity, "新账号以截图的方式保存到您的手机中。", 0).show();
  }
}
