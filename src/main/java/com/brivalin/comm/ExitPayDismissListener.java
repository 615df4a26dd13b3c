/*
 * Whatever the choice, reports a fixed result to the callback before closing the dialog. The
 * result has type 1 and status 2, the dialog content as message, resultInfo as order id and the
 * channel "alipay".
 */
package com.brivalin.comm;

import android.app.Dialog;

import com.jallatro.pay.DialogCallback;

final class ExitPayDismissListener
  implements DialogCallback
{
  private final XoCallBack callBack;
  private final String content;
  private final String resultInfo;

  ExitPayDismissListener(ExitDialogTask task, XoCallBack callBack, String content, String resultInfo)
  {
    this.callBack = callBack;
    this.content = content;
    this.resultInfo = resultInfo;
  }

  @Override
  public final void onDialogResult(Dialog dialog, boolean choice)
  {
    this.callBack.payResult(1, 2, this.content, this.resultInfo, "alipay");
    dialog.dismiss();
  }
}
