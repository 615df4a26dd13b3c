package com.jallatro.sdk.login;

public abstract interface LoginCallback5
{
  public abstract void onLoginError(String errorMsg);

  public abstract void onUserLoaded(UserBean user);
}
