/*
 * Login result callback that receives either a loaded UserBean or an error message.
 */
package com.jallatro.sdk.login;

public abstract interface UserLoginCallback
{
  public abstract void onLoginError(String errorMsg);

  public abstract void onUserLoaded(UserBean user);
}
