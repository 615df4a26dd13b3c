/*
 * Listener that the YSDK login dialog is given; switchUser receives a boolean flag.
 */
package com.jallatro.sdk.login.listener;

public abstract interface YsdkSwitchListener
{
  public abstract void switchUser(boolean switched);
}
