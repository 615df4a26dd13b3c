/*
 * Closes the kick-out dialog whatever the user chose. The task passed to the constructor is not
 * stored.
 */
package com.brivalin.comm;

import android.app.Dialog;

import com.jallatro.pay.DialogCallback;

final class KickOutDismissListener
  implements DialogCallback
{
  KickOutDismissListener(KickOutDialogTask task)
  {
  }

  @Override
  public final void onDialogResult(Dialog dialog, boolean choice)
  {
    dialog.dismiss();
  }
}
