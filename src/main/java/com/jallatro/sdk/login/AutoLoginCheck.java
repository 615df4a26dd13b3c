/*
 * Runs after a report reply with code "100" and status "0". If no saved account and password are
 * found, it shows the bind dialog on the UI thread; otherwise it only logs.
 */
package com.jallatro.sdk.login;

import com.brivalin.comm.XLog;

import com.jallatro.sdk.login.res.DeviceUtils;

final class AutoLoginCheck
  implements Runnable
{
  private LoginStateManager owner;

  AutoLoginCheck(LoginStateManager loginManager2)
  {
  }

  @Override
  public final void run()
  {
    String userName = DeviceUtils.getString(LoginStateManager.activity, "account", "");

    String pwd = DeviceUtils.getString(LoginStateManager.activity, "pwd", "");
    // Both values must be empty; a saved account with an empty password counts as logged in.
    if ((userName.equals("")) && (pwd.equals("")))
      try
      {
        LoginStateManager.activity.runOnUiThread(new ShowLoginDialogRunnable(this));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    else
      XLog.v("is login success");
  }
}
