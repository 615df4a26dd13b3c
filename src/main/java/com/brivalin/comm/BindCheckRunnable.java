package com.brivalin.comm;

import android.app.Activity;

import com.melvodor.timer.YsdkTimer;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.BindBeforeDialog;
import com.jallatro.sdk.login.LoginManager2;

final class BindCheckRunnable
  implements Runnable
{
  private XoSdk sdk;
  private final String data;

  BindCheckRunnable(XoSdk paramXoSdk, String paramString)
  {
    this.sdk = paramXoSdk;
    this.data = paramString;
  }

  /**
   * A "true" realName flag starts the real-name check; otherwise a known minor starts the plain
   * timer. Account, role and age are set on the timer first.
   */
  public final void run()
  {
    XLog.v("isRealName:" + this.sdk.getRealName() + "---" + this.data + "==:" + LoginManager2.getInt("bindNumber"));
    if ((!PubUtils.isEmpty(this.sdk.getRealName())) && (this.sdk.getRealName().equals("true")))
    {
      YsdkTimer localYsdkTimer1 = XoSdk.ysdk;
      YsdkTimer.setAccountId(XoSdk.get_accountid());
      localYsdkTimer1 = XoSdk.ysdk;
      YsdkTimer.setRoleId(XoSdk.get_roleid());
      localYsdkTimer1 = XoSdk.ysdk;
      YsdkTimer.setAge(new StringBuilder(String.valueOf(this.sdk.getAge())).toString());
      XoSdk.ysdk.startRealNameCheck(this.data);
    }
    else if ((this.sdk.getAge() > 0) && (this.sdk.getAge() < 18))
    {
      YsdkTimer localYsdkTimer2 = XoSdk.ysdk;
      YsdkTimer.setAccountId(XoSdk.get_accountid());
      localYsdkTimer2 = XoSdk.ysdk;
      YsdkTimer.setRoleId(XoSdk.get_roleid());
      localYsdkTimer2 = XoSdk.ysdk;
      YsdkTimer.setAge(new StringBuilder(String.valueOf(this.sdk.getAge())).toString());
      localYsdkTimer2 = XoSdk.ysdk;
      Activity localActivity = XoSdk.mActivity;
      localYsdkTimer2.start();
    }
    // When there is no binding and bindType is not "true", the bind dialog is shown when the
    // counter is a multiple of 5, starting from the value before the increment.
    // getString("bindType") must not return null here.
    if (((XoSdk.getIsBinding() == null) || ("".equals(XoSdk.getIsBinding()))) && (!LoginManager2.getString("bindType").equals("true")))
    {
      // prompt for account binding on every fifth check
      if (LoginManager2.getInt("bindNumber") % 5 == 0)
      {
        BindBeforeDialog localBindBeforeDialog = new BindBeforeDialog(XoSdk.mActivity);
        localBindBeforeDialog.setCancelable(false);
        localBindBeforeDialog.show();
      }
      LoginManager2.getInt("bindNumber");
      LoginManager2.incrementCount("bindNumber");
    }
  }
}
