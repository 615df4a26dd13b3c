/*
 * Requests a verification code for the entered phone number through ChannelUtil and shows the
 * progress dialog; an empty number only shows a toast.
 */
package com.jallatro.sdk.login;

import android.view.View;
import android.widget.Toast;

import com.brivalin.comm.XLog;

final class VerifyCodeClickListener
  implements View.OnClickListener
{
  private FindPasswordDialog owner;

  VerifyCodeClickListener(FindPasswordDialog findPasswordDialog)
  {
    this.owner = findPasswordDialog;
  }

  @Override
  public final void onClick(View v)
  {
    XLog.v("ys_lookfor_verify_btn");

    String bindPhone = this.owner.phoneEdit.getText().toString().trim();

    if (bindPhone.length() == 0) {
      Toast.makeText(FindPasswordDialog.activity, "账号不能为空", Toast.LENGTH_LONG).show();
      return;
    }

    // Set before the request so that onSuccess sees stage 1 and reports the code as sent, and so
    // that SubmitRunnable accepts a submit.
    this.owner.step = 1;

    this.owner.presenter.sendVerifyCode(bindPhone, this.owner.lookforType);

    if ((this.owner.progressDialog != null) && (!"".equals(this.owner.progressDialog)))
      this.owner.progressDialog.show();
  }
}
