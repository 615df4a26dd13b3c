/*
 * UI-thread task that shows the given login error message as a short toast on OneKeyLoginDialog's
 * shared activity.
 */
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
  private AccountLoginCallback owner;

  ToastMessageTask(AccountLoginCallback owner, String message)
  {
    this.message = message;
  }

  public final void run()
  {
    Toast.makeText(OneKeyLoginDialog.activity, message, Toast.LENGTH_SHORT).show();
  }
}
