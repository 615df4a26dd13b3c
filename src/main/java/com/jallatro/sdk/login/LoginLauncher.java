/*
 * Starts login or registration by building a fresh LoginManager for each call and passing the
 * arguments on; startLogin always passes the fixed value "1" to loginByMac.
 */
package com.jallatro.sdk.login;

import android.content.Context;

import com.jallatro.pay.util.ChannelUtil;

public final class LoginLauncher
{
  private static void startLogin(Context context, ChannelUtil channelPresenter)
  {
    new LoginManager(context).loginByMac(channelPresenter, "1");
  }

  public static void startRegister(Context context, UserLoginCallback callback, String otp, String phone, String smsId, String price)
  {
    new LoginManager(context).guestLogin(otp, phone, smsId, price, callback);
  }
}
