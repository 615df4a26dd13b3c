/*
 * Verify-code button of LookForPwdDialog. It rejects an empty trimmed phone entry with a toast.
 * Otherwise it sets step to 1, so the dialog's onSuccess treats the reply as "code sent", asks the
 * presenter for a code with the dialog's mode, and shows the progress dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;
import android.widget.Toast;

import com.brivalin.comm.XLog;

/**
 * @属性 包访问权限
 * @功能 点击获取验证码，发送请求
 */
final class SendVerifyClickListener
  implements View.OnClickListener
{
  private LookForPwdDialog owner;

  SendVerifyClickListener(LookForPwdDialog owner){
	  this.owner=owner;
  }
  ;

  public final void onClick(View view)
  {
    XLog.v("ys_lookfor_verify_btn");
    String str = this.owner.phoneEdit.getText().toString().trim();
    if (str.length() == 0)
    {
      Toast.makeText(LookForPwdDialog.activity, "账号不能为空", Toast.LENGTH_LONG).show();
      return;
    }
    this.owner.step = 1;
    this.owner.presenter.sendVerifyCode(str, this.owner.mode);
    if ((this.owner.progressDialog != null) && (!"".equals(this.owner.progressDialog)))
    {
      this.owner.progressDialog.show();
      return;
    }
  }
}
