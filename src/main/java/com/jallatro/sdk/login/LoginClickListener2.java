package com.jallatro.sdk.login;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.brivalin.comm.XLog;

/**
 * @属性 包访问权限
 * @功能	用户登陆
 */
final class LoginClickListener2
  implements View.OnClickListener
{
  LoginDialog2 owner;

  LoginClickListener2(LoginDialog2 owner)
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
      Toast.makeText(LoginDialog2.activity, "", 1).show();
      return;
    }
    try
    {
      if ("".equals(LoginManager2.getString("accountSave")))
        this.owner.saveScreenshot();
      if ((this.owner.progressDialog != null) && (!"".equals(this.owner.progressDialog)))
        this.owner.progressDialog.show();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    XLog.v("go to login");
    Activity activity = LoginDialog2.activity;
    LoginCallback5 callback = new LoginCallback3(this);
    String accountText = this.owner.accountEdit.getText().toString();
    String pwdText= this.owner.pwdEdit.getText().toString();
    RegistCallback.regist(activity, callback,accountText, pwdText, "login", "");
  }
}
