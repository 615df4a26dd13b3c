/*
 * Shows the same kind of dialog as ExitDialogRunnable, but its handler, ExitPayDismissListener,
 * reports a payment result to the given callback before closing it.
 */
package com.brivalin.comm;

import com.jallatro.pay.TipDialog;
import com.jallatro.pay.util.PubUtils;

final class ExitDialogTask
  implements Runnable
{
  private XoCallBack callBack;
  private XoSdk sdk;
  private final String content;
  private final String extra;
  private final String resultInfo;

  ExitDialogTask(XoSdk sdk, String content, String extra, XoCallBack callBack, String resultInfo)
  {
    this.content = content;
    this.extra = extra;
    this.callBack = callBack;
    this.resultInfo = resultInfo;
  }

  public final void run()
  {
    // content is both the dialog text and the message of the reported result, and resultInfo fills
    // the result's order id.
    TipDialog dialog = new TipDialog(XoSdk.mActivity, PubUtils.getIdentifier(XoSdk.mActivity, "exitdialog", "style"), new ExitPayDismissListener(this, this.callBack, this.content, this.resultInfo), this.content, this.extra, "");
    dialog.setTitle("提示");
    dialog.setCancelable(false);
    dialog.show();
  }
}
