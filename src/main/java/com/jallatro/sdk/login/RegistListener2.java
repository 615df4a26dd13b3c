package com.jallatro.sdk.login;

public abstract interface RegistListener2
{
  public abstract void onCancel();

  public abstract void onSuccess();
}
