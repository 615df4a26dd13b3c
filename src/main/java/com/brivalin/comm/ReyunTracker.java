/*
 * A static front over the Tracking library for register, login, order and payment events.
 * getInstance stores the activity in a static field and returns a single instance, created on
 * first use. reportLogin later passes that activity to AppLogHelper. Each report method first
 * calls ReyunTrackingHelper.getInstance(), then calls Tracking directly.
 */
package com.brivalin.comm;

import android.app.Activity;

import com.reyun.tracking.sdk.Tracking;
import com.jallatro.pay.util.PubUtils;

public final class ReyunTracker
{
  private static Activity activity;
  private static ReyunTracker instance;

  private static void setup()
  {
  }

  public static ReyunTracker getInstance(Activity currentActivity)
  {
    // The activity is replaced on every call, so reportLogin uses the latest one. getInstance must
    // have run before reportLogin, or AppLogHelper receives null.
    activity = currentActivity;
    XLog.v("td_AT:" + PubUtils.getTracking(currentActivity));
    if (instance == null)
      instance = new ReyunTracker();
    return instance;
  }

  /**
   * accountId is ignored; registration uses the device id as the account id.
   */
  public static void reportLogin(String accountId)
  {
    ReyunTrackingHelper.getInstance();
    Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
    // The register event goes to both Tracking and AppLogHelper.
    AppLogHelper.getInstance(activity);
    AppLogHelper.reportRegister();
  }

  public static void reportLoginBusiness(String accountId)
  {
    ReyunTrackingHelper.getInstance();
    Tracking.setLoginSuccessBusiness(accountId);
  }

  public static void reportOrder(String orderId, double amount, String currency, String testFlag)
  {
    ReyunTrackingHelper.getInstance();
    // The amount goes through its decimal string to a float, so 6.0 becomes 6.0f. The currency is
    // always "CNY".
    Tracking.setOrder(orderId, "CNY", Float.parseFloat(String.valueOf(amount)));
  }

  public static void reportPayment(String accountId, String orderId, String amountInCents, String currency, String payType)
  {
    ReyunTrackingHelper.getInstance();
    // amountInCents is in cents, for example "600" becomes 6.0. A non-numeric value throws
    // NumberFormatException. accountId is ignored.
    Tracking.setPayment(orderId, payType, currency, Float.parseFloat(amountInCents) / 100.0F);
  }
}
