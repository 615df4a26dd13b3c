package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * @属性 包访问权限
 * @功能 关闭进度对话框，保存输入的账号信息并显示toast
 */
final class LoginSuccessTask
  implements Runnable
{
  private LoginCallback3 owner;
  LoginSuccessTask(LoginCallback3 owner){
	  this.owner=owner;
  }
  ;

  public final void run()
  {
    if (this.owner.owner.owner.progressDialog != null)
    {
      this.owner.owner.owner.progressDialog.dismiss();
      LoginDialog2.setProgressDialog(this.owner.owner.owner, null);
    }
    LoginManager2.putString("account", this.owner.owner.owner.accountEdit.getText().toString().trim());
    LoginManager2.putString("pwd", this.owner.owner.owner.pwdEdit.getText().toString().trim());
    Toast.makeText(LoginDialog2.activity, "", 0).show();
  }
}
