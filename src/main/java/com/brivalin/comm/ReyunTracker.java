package com.brivalin.comm;

import android.app.Activity;

import com.reyun.tracking.sdk.Tracking;
import com.jallatro.pay.util.PubUtils;

/**
 * The Activity is held in a static field, and every call to getInstance replaces it.
 */
public final class ReyunTracker
{
  private static Activity activity;
  private static ReyunTracker instance;

  private static void setup()
  {
  }

  public static ReyunTracker getInstance(Activity paramActivity)
  {
    activity = paramActivity;
    XLog.v("td_AT:" + PubUtils.getTracking(paramActivity));
    if (instance == null)
      instance = new ReyunTracker();
    return instance;
  }

  /**
   * paramString is ignored; registration uses the device id as the account id.
   */
  public static void reportLogin(String paramString)
  {
    Activity localActivity = activity;
    ReyunTrackingHelper.getInstance();
    Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
    AppLogHelper.getInstance(activity);
    AppLogHelper.reportRegister();
  }

  public static void reportLoginBusiness(String paramString)
  {
    Activity localActivity = activity;
    ReyunTrackingHelper.getInstance();
    Tracking.setLoginSuccessBusiness(paramString);
  }

  public static void reportOrder(String paramString1, double paramDouble, String paramString2, String paramString3)
  {
    Activity localActivity = activity;
    ReyunTrackingHelper.getInstance();
    // The amount passes through a double string to a float, for example 6.0 becomes "6.0" and then
    // 6.0f.
    Tracking.setOrder(paramString1, "CNY", Float.parseFloat(new StringBuilder(String.valueOf(paramDouble)).toString()));
  }

  public static void reportPayment(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    Activity localActivity = activity;
    ReyunTrackingHelper.getInstance();
    // paramString3 is in cents, for example "600" becomes 6.0. A non-numeric value throws
    // NumberFormatException. paramString1 is ignored.
    Tracking.setPayment(paramString2, paramString5, paramString4, Float.parseFloat(paramString3) / 100.0F);
  }
}
