/*
 * Shows a notice dialog that the player cannot cancel, with the given content and extra text and
 * the "exitdialog" style looked up at run time. Its handler, ExitDismissListener, only closes it.
 */
package com.brivalin.comm;

import com.jallatro.pay.TipDialog;
import com.jallatro.pay.util.PubUtils;

final class ExitDialogRunnable
  implements Runnable
{
  private XoSdk sdk;
  private final String content;
  private final String extra;

  ExitDialogRunnable(XoSdk sdk, String content, String extra)
  {
    this.content = content;
    this.extra = extra;
  }

  public final void run()
  {
    TipDialog dialog = new TipDialog(XoSdk.mActivity, PubUtils.getIdentifier(XoSdk.mActivity, "exitdialog", "style"), new ExitDismissListener(this), this.content, this.extra, "");
    dialog.setTitle("提示");
    dialog.setCancelable(false);
    dialog.show();
  }
}
