/*
 * Closes the dialog whatever the user chose. The runnable passed to the constructor is not stored.
 */
package com.brivalin.comm;

import android.app.Dialog;

import com.jallatro.pay.DialogCallback;

final class ExitDismissListener
  implements DialogCallback
{
  ExitDismissListener(ExitDialogRunnable runnable)
  {
  }

  @Override
  public final void onDialogResult(Dialog dialog, boolean choice)
  {
    dialog.dismiss();
  }
}
