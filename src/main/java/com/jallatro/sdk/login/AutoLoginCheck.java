package com.jallatro.sdk.login;

import com.brivalin.comm.XLog;

import com.jallatro.sdk.login.res.DeviceUtils;

final class AutoLoginCheck
  implements Runnable
{
  private LoginManager2 owner;

  AutoLoginCheck(LoginManager2 loginManager2)
  {
  }

  @Override
  public final void run()
  {
    String userName = DeviceUtils.getString2(LoginManager2.activity, "account", "");

    String pwd = DeviceUtils.getString2(LoginManager2.activity, "pwd", "");
    if ((userName.equals("")) && (pwd.equals("")))
      try
      {
        LoginManager2.activity.runOnUiThread(new ShowLoginDialogRunnable(this));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    else
      XLog.v("is login success");
  }
}
