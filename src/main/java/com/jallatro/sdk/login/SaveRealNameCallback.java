/*
 * Relays a real-name save result to ChannelUtil. On success the raw reply is stored in the static
 * RealNameDialog.reply before finish is called; on error the message goes to notifyPayCallback.
 */
package com.jallatro.sdk.login;

import android.util.Log;

import com.jallatro.pay.util.ChannelUtil;
import com.jallatro.sdk.login.res.LoginListener;

final class SaveRealNameCallback
  implements LoginListener
{
  private final ChannelUtil callback;
  private LoginManager client;

  SaveRealNameCallback(LoginManager manager, ChannelUtil callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onError(int code, String message)
  {
    Log.d("Login", "saveRealName fail " + message);
    callback.notifyPayCallback(message);
  }

  @Override
  public final void onSuccess(String rawJson)
  {
    RealNameDialog.reply = rawJson;
    callback.finish();
  }
}
