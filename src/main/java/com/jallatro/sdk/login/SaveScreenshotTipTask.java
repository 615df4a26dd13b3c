/*
 * Shows a short toast on OneKeyLoginDialog's activity telling the user that the new account was
 * saved to the phone as a screenshot.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * @属性 包访问权限
 * @功能 显示新账号已截图保存的toast
 */
final class SaveScreenshotTipTask
  implements Runnable
{
  private OneKeyLoginDialog owner;
  SaveScreenshotTipTask(OneKeyLoginDialog owner){
  };

  public final void run()
  {
    Toast.makeText(OneKeyLoginDialog.activity, "新账号以截图的方式保存到您的手机中。", Toast.LENGTH_SHORT).show();
  }
}
