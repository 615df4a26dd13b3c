/*
 * Receives replies to LoginStateManager's device reports: on success it hands the raw JSON to
 * parseLoginResponse, which may post the auto-login check, and on error it only logs.
 */
package com.jallatro.sdk.login;

import com.brivalin.comm.XLog;

import com.jallatro.sdk.login.res.LoginListener;

final class OpenRegistCallback
  implements LoginListener
{
  private LoginStateManager manager;

  OpenRegistCallback(LoginStateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onError(int code, String desc)
  {
    XLog.v("open_regist fail " + desc);
  }

  @Override
  public final void onSuccess(String rawJson)
  {
    XLog.v("open_regist succ" + rawJson);
    this.manager.parseLoginResponse(rawJson);
  }
}
