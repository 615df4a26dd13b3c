/*
 * Runs on the UI thread after the login callback reports success. It dismisses and clears
 * OneKeyLoginDialog's progress dialog and stores the trimmed account and password text through
 * LoginStateManager under the keys account and pwd. It then shows a short toast.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * @属性 包访问权限
 * @功能 关闭进度对话框，保存输入的账号信息并显示toast
 */
final class LoginSuccessTask
  implements Runnable
{
  private AccountLoginCallback owner;
  LoginSuccessTask(AccountLoginCallback owner){
	  this.owner=owner;
  }
  ;

  public final void run()
  {
    if (this.owner.owner.owner.progressDialog != null)
    {
      this.owner.owner.owner.progressDialog.dismiss();
      OneKeyLoginDialog.setProgressDialog(this.owner.owner.owner, null);
    }
    LoginStateManager.putString("account", this.owner.owner.owner.accountEdit.getText().toString().trim());
    LoginStateManager.putString("pwd", this.owner.owner.owner.pwdEdit.getText().toString().trim());
    Toast.makeText(OneKeyLoginDialog.activity, "", Toast.LENGTH_SHORT).show();
  }
}
