/*
 * Handles the recovery dialog's submit tap by posting SubmitRunnable to the UI thread; an
 * exception, such as one from a null activity, is only printed.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class SubmitClickListener
  implements View.OnClickListener
{
  FindPasswordDialog owner;

  SubmitClickListener(FindPasswordDialog findPasswordDialog)
  {
    this.owner = findPasswordDialog;
  }

  @Override
  public final void onClick(View v)
  {
    try {
      FindPasswordDialog.activity.runOnUiThread(new SubmitRunnable(this));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
