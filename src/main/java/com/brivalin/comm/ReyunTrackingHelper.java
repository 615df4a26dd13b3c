/*
 * A small static wrapper around the Tracking library. init starts Tracking with the tracking key
 * and app id read for the activity, then sets up AppLogHelper with that same activity. The other
 * methods pass login, order, payment and register events straight to Tracking.
 */
package com.brivalin.comm;

import android.app.Activity;

import com.reyun.tracking.sdk.Tracking;
import com.jallatro.pay.util.PubUtils;

public final class ReyunTrackingHelper
{
  private static ReyunTrackingHelper instance;

  public static ReyunTrackingHelper getInstance()
  {
    if (instance == null)
      instance = new ReyunTrackingHelper();
    return instance;
  }

  public static void init(Activity activity)
  {
    // Tracking is given the application context, not the activity.
    Tracking.initWithKeyAndChannelId(activity.getApplication(), PubUtils.getTracking(activity), PubUtils.getAppID(activity));
    AppLogHelper.getInstance(activity);
    AppLogHelper.initAppLog();
  }

  public static void reportLoginBusiness(String accountId)
  {
    Tracking.setLoginSuccessBusiness(accountId);
  }

  public static void reportOrder(String orderId, double amount)
  {
    // Orders are always reported in CNY; 12.5 goes through "12.5" to 12.5f.
    Tracking.setOrder(orderId, "CNY", Float.parseFloat(String.valueOf(amount)));
  }

  public static void reportPayment(String orderId, String amountInCents, String currency, String payType)
  {
    // amountInCents is in cents, for example "1200" becomes 12.0, and a non-numeric value throws.
    Tracking.setPayment(orderId, payType, currency, Float.parseFloat(amountInCents) / 100.0F);
  }

  public static void reportRegister()
  {
    // Registration uses the device id as the account id.
    Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
  }
}
