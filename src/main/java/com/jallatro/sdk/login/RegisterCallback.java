/*
 * Relays the outcome of a registration request to ChannelUtil. Errors go to notifyLoginCallback
 * with the message; success first notifies any LoginManager extra callback, then closes the
 * ChannelUtil.
 */
package com.jallatro.sdk.login;

import android.util.Log;

import com.jallatro.pay.util.ChannelUtil;
import com.jallatro.sdk.login.res.LoginListener;

final class RegisterCallback
  implements LoginListener
{
  private final ChannelUtil callback;
  private LoginManager client;

  RegisterCallback(LoginManager manager, ChannelUtil callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onError(int code, String message) {
    Log.d("Login", "regist fail " + message);
    if (LoginManager.extraCallback != null)
    {
      RegistResultListener listener = LoginManager.extraCallback;
    }
    callback.notifyLoginCallback(message);
  }

  @Override
  public final void onSuccess(String ysCode)
  {
    // The extra callback is held statically, so the last one set, such as FindPasswordDialog's, is
    // the one notified.
    if (LoginManager.extraCallback != null)
    {
      LoginManager.extraCallback.onSuccess();
    }
    callback.close();
  }
}
