package com.jallatro.sdk.login;

/**
 * @属性 包访问权限
 * @功能 登陆结果回调
 */
final class LoginCallback3
  implements LoginCallback5
{
	final LoginClickListener2 owner;
  
  LoginCallback3(LoginClickListener2 owner){
	this.owner=owner;
  }
  ;

  static LoginClickListener2 getOwner(LoginCallback3 callback)
  {
    return callback.owner;
  }

  public final void onUserLoaded(UserBean user)
  {
    try
    {
      LoginDialog2.activity.runOnUiThread(new LoginSuccessTask(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      if (this.owner.owner.progressDialog != null)
      {
        this.owner.owner.progressDialog.dismiss();
        LoginDialog2.setProgressDialog(this.owner.owner, null);
      }
    }
    this.owner.owner.dismiss();
  }

  public final void onLoginError(String errorMessage)
  {
    if (this.owner.owner.progressDialog != null)
    {
      this.owner.owner.progressDialog.dismiss();
      LoginDialog2.setProgressDialog(this.owner.owner, null);
    }
    LoginDialog2.activity.runOnUiThread(new ToastMessageTask(this, errorMessage));
  }
}
