package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * @属性 包访问权限
 * @功能 显示toast
 */
final class ToastMessageTask
  implements Runnable
{
  private final String message;
  private LoginCallback3 owner;

  ToastMessageTask(LoginCallback3 owner, String message)
  {
    this.message = message;
  }

  public final void run()
  {
    Toast.makeText(LoginDialog2.activity, message, 0).show();
  }
}
