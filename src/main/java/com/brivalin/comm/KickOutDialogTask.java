/*
 * Shows a notice dialog that the player cannot cancel, but only when the SDK's showkickout setting
 * is the string "true". Otherwise it does nothing. The last dialog argument comes from
 * getClosekickout, and the handler only closes the dialog.
 */
package com.brivalin.comm;

import com.jallatro.pay.TipDialog;
import com.jallatro.pay.util.PubUtils;

final class KickOutDialogTask
  implements Runnable
{
  private XoSdk sdk;
  private final String content;
  private final String extra;

  KickOutDialogTask(XoSdk sdk, String content, String extra)
  {
    this.sdk = sdk;
    this.content = content;
    this.extra = extra;
  }

  public final void run()
  {
    // The literal comes first, so a null setting skips the dialog instead of throwing.
    if ("true".equals(this.sdk.getShowkickout()))
    {
      TipDialog dialog = new TipDialog(XoSdk.mActivity, PubUtils.getIdentifier(XoSdk.mActivity, "exitdialog", "style"), new KickOutDismissListener(this), this.content, this.extra, this.sdk.getClosekickout());
      dialog.setTitle("提示");
      dialog.setCancelable(false);
      dialog.show();
    }
  }
}
