package com.brivalin.comm;

import android.app.Dialog;

import com.jallatro.pay.DialogCallback;

final class ExitDismissListener
  implements DialogCallback
{
  /**
   * The runnable argument is ignored.
   */
  ExitDismissListener(ExitDialogRunnable paramExitDialogRunnable)
  {
  }

  @Override
  public final void onDialogResult(Dialog paramDialog, boolean paramBoolean)
  {
    // Closing the dialog takes no other action.
    paramDialog.dismiss();
  }
}
