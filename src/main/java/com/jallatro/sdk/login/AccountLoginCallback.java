/*
 * Receives the result of an account login started by AccountLoginClickListener and updates the
 * OneKeyLoginDialog reached through owner.owner. On success it posts LoginSuccessTask to the UI
 * thread and closes that dialog. On error it dismisses and clears the progress dialog, then posts
 * ToastMessageTask with the error text.
 */
package com.jallatro.sdk.login;

/**
 * @属性 包访问权限
 * @功能 登陆结果回调
 */
final class AccountLoginCallback
  implements UserLoginCallback
{
	final AccountLoginClickListener owner;
  
  AccountLoginCallback(AccountLoginClickListener owner){
	this.owner=owner;
  }
  ;

  /**
   * Static accessor that returns the click listener which started this login.
   */
  static AccountLoginClickListener getOwner(AccountLoginCallback callback)
  {
    return callback.owner;
  }

  public final void onUserLoaded(UserBean user)
  {
    try
    {
      OneKeyLoginDialog.activity.runOnUiThread(new LoginSuccessTask(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      if (this.owner.owner.progressDialog != null)
      {
        this.owner.owner.progressDialog.dismiss();
        OneKeyLoginDialog.setProgressDialog(this.owner.owner, null);
      }
    }
    // Runs even when posting the success task threw, so the login dialog closes in both cases.
    this.owner.owner.dismiss();
  }

  public final void onLoginError(String errorMessage)
  {
    if (this.owner.owner.progressDialog != null)
    {
      this.owner.owner.progressDialog.dismiss();
      OneKeyLoginDialog.setProgressDialog(this.owner.owner, null);
    }
    OneKeyLoginDialog.activity.runOnUiThread(new ToastMessageTask(this, errorMessage));
  }
}
