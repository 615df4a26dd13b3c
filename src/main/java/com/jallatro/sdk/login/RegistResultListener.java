/*
 * Callback contract with separate cancel and success notifications, carrying no payload.
 */
package com.jallatro.sdk.login;

public abstract interface RegistResultListener
{
  public abstract void onCancel();

  public abstract void onSuccess();
}
