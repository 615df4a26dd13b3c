/*
 * Callback pair for login-dialog results: success, or a message to show the user.
 */
package com.jallatro.sdk.login;

public abstract interface LoginListener
{
  public abstract void onSuccess();

  public abstract void onMessage(String msg);
}
