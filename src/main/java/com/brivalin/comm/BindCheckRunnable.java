/*
 * Starts the play-time tracking for the logged-in account and from time to time asks the player to
 * bind the account. A real-name flag of "true" starts a real-name check with the given data.
 * Otherwise an age of 1 to 17 starts the plain timer. Both paths first give YsdkTimer the account
 * id, role id and age. When no binding is recorded and bindType is not "true", a stored counter
 * decides whether BindBeforeDialog appears.
 */
package com.brivalin.comm;

import com.melvodor.timer.YsdkTimer;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.BindBeforeDialog;
import com.jallatro.sdk.login.LoginStateManager;

final class BindCheckRunnable
  implements Runnable
{
  private XoSdk sdk;
  private final String data;

  BindCheckRunnable(XoSdk sdk, String data)
  {
    this.sdk = sdk;
    this.data = data;
  }

  public final void run()
  {
    XLog.v("isRealName:" + this.sdk.getRealName() + "---" + this.data + "==:" + LoginStateManager.getInt("bindNumber"));
    // The flag test wins over the age test, so a flagged account gets the real-name check rather
    // than the plain timer, whatever its age.
    if ((!PubUtils.isEmpty(this.sdk.getRealName())) && (this.sdk.getRealName().equals("true")))
    {
      YsdkTimer.setAccountId(XoSdk.get_accountid());
      YsdkTimer.setRoleId(XoSdk.get_roleid());
      YsdkTimer.setAge(String.valueOf(this.sdk.getAge()));
      XoSdk.ysdk.startRealNameCheck(this.data);
    }
    else if ((this.sdk.getAge() > 0) && (this.sdk.getAge() < 18))
    {
      YsdkTimer.setAccountId(XoSdk.get_accountid());
      YsdkTimer.setRoleId(XoSdk.get_roleid());
      YsdkTimer.setAge(String.valueOf(this.sdk.getAge()));
      XoSdk.ysdk.start();
    }
    if (((XoSdk.getIsBinding() == null) || ("".equals(XoSdk.getIsBinding()))) && (!LoginStateManager.getString("bindType").equals("true")))
    {
      // prompt for account binding on every fifth check
      if (LoginStateManager.getInt("bindNumber") % 5 == 0)
      {
        BindBeforeDialog dialog = new BindBeforeDialog(XoSdk.mActivity);
        dialog.setCancelable(false);
        dialog.show();
      }
      // The counter grows on every pass through this branch, whether or not the dialog showed. At
      // 5 the dialog shows and the counter becomes 6, so the next prompt comes at 10.
      LoginStateManager.incrementCount("bindNumber");
    }
  }
}
