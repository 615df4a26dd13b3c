/*
 * Validates the recovery form in order (stage, phone, code) and submits the phone number and code
 * through ChannelUtil.pay with the dialog's lookforType.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class SubmitRunnable
  implements Runnable
{
  private SubmitClickListener owner;

  SubmitRunnable(SubmitClickListener submitClickListener)
  {
    this.owner = submitClickListener;
  }

  @Override
  public final void run()
  {
    String bindPhone;
    // Submit is allowed only while step is 1, which VerifyCodeClickListener sets when it requests
    // a code; at -1 or 2 a toast asks for the code first.
    if (this.owner.owner.step != 1)
    {
      Toast.makeText(FindPasswordDialog.activity, "请先获取验证码。", Toast.LENGTH_LONG).show();
    }
    else
    {
      bindPhone = this.owner.owner.phoneEdit.getText().toString().trim();

      if (bindPhone.length() == 0)
      {
        Toast.makeText(FindPasswordDialog.activity, "账号不能为空", Toast.LENGTH_LONG).show();
      }
      else
      {
        String price = this.owner.owner.verifyEdit.getText().toString().trim();

        if (price.length() == 0)
        {
          Toast.makeText(FindPasswordDialog.activity, "验证码不能为空", Toast.LENGTH_LONG).show();
        }
        else
        {
          // Set before pay so that onSuccess treats the result as stage 2, opens the next screen
          // and cancels the countdown.
          this.owner.owner.step = 2;

          this.owner.owner.presenter.pay(bindPhone, price, this.owner.owner.lookforType);

          if ((this.owner.owner.progressDialog != null) && (!"".equals(this.owner.owner.progressDialog)))
            this.owner.owner.progressDialog.show();
        }
      }
    }
  }
}
