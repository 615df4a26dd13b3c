/*
 * Handles the login button of OneKeyLoginDialog. It stops with a toast unless the agreement box is
 * checked, then may save a screenshot and show the progress dialog. Finally it passes the typed
 * account and password to RegistCallback.regist, with an AccountLoginCallback that reports the
 * result.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.brivalin.comm.XLog;

/**
 * @属性 包访问权限
 * @功能	用户登陆
 */
final class AccountLoginClickListener
  implements View.OnClickListener
{
  OneKeyLoginDialog owner;

  AccountLoginClickListener(OneKeyLoginDialog owner)
  {
    this.owner = owner;
  }
  /**
   * 用户登陆触发点击事件
   */
  public final void onClick(View view)
  {
    if (!this.owner.agreementCheck.isChecked())
    {
      Toast.makeText(OneKeyLoginDialog.activity, "", Toast.LENGTH_LONG).show();
      return;
    }
    // Failures while saving the screenshot or showing progress are only logged, so the login
    // request is still sent.
    try
    {
      if ("".equals(LoginStateManager.getString("accountSave")))
        this.owner.saveScreenshot();
      if ((this.owner.progressDialog != null) && (!"".equals(this.owner.progressDialog)))
        this.owner.progressDialog.show();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    XLog.v("go to login");
    Activity activity = OneKeyLoginDialog.activity;
    UserLoginCallback callback = new AccountLoginCallback(this);
    String accountText = this.owner.accountEdit.getText().toString();
    String pwdText= this.owner.pwdEdit.getText().toString();
    RegistCallback.regist(activity, callback,accountText, pwdText, "login", "");
  }
}
