/*
 * Handles taps on the login dialog's agreement text: it opens the agreement on the UI thread, then
 * closes that dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class AgreementClickListener
  implements View.OnClickListener
{
  private OneKeyLoginDialog owner;

  AgreementClickListener(OneKeyLoginDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v)
  {
    OneKeyLoginDialog.activity.runOnUiThread(new OpenAgreementTask(this));
    this.owner.dismiss();
  }
}
