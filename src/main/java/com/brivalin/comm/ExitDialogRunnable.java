package com.brivalin.comm;

import com.jallatro.pay.TipDialog;
import com.jallatro.pay.util.PubUtils;

/**
 * Shows the exit dialog with no callback; closing it only dismisses it. The sdk field is never
 * assigned.
 */
final class ExitDialogRunnable
  implements Runnable
{
  private XoSdk sdk;
  private final String content;
  private final String extra;

  ExitDialogRunnable(XoSdk paramXoSdk, String paramString1, String paramString2)
  {
    this.content = paramString1;
    this.extra = paramString2;
  }

  public final void run()
  {
    TipDialog localTipDialog = new TipDialog(XoSdk.mActivity, PubUtils.getIdentifier(XoSdk.mActivity, "exitdialog", "style"), new ExitDismissListener(this), this.content, this.extra, "");
    localTipDialog.setTitle("提示");
    localTipDialog.setCancelable(false);
    localTipDialog.show();
  }
}
