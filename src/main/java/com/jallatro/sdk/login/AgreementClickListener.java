package com.jallatro.sdk.login;

import android.view.View;

final class AgreementClickListener
  implements View.OnClickListener
{
  private LoginDialog2 owner;

  AgreementClickListener(LoginDialog2 dialog2)
  {
    this.owner = dialog2;
  }

  @Override
  public final void onClick(View v)
  {
    LoginDialog2.activity.runOnUiThread(new OpenAgreementTask(this));
    this.owner.dismiss();
  }
}
