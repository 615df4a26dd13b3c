package com.brivalin.comm;

import android.app.Activity;

import com.reyun.tracking.sdk.Tracking;
import com.jallatro.pay.util.PubUtils;

/**
 * All methods are static; the instance from getInstance is never used.
 */
public final class ReyunTrackingHelper
{
  private static ReyunTrackingHelper instance;

  public static ReyunTrackingHelper getInstance()
  {
    if (instance == null)
      instance = new ReyunTrackingHelper();
    return instance;
  }

  /**
   * Tracking must be initialized before any report call.
   */
  public static void init(Activity paramActivity)
  {
    Tracking.initWithKeyAndChannelId(paramActivity.getApplication(), PubUtils.getTracking(paramActivity), PubUtils.getAppID(paramActivity));
    AppLogHelper.getInstance(paramActivity);
    AppLogHelper.initAppLog();
  }

  public static void reportLoginBusiness(String paramString)
  {
    Tracking.setLoginSuccessBusiness(paramString);
  }

  public static void reportOrder(String paramString, double paramDouble)
  {
    Tracking.setOrder(paramString, "CNY", Float.parseFloat(new StringBuilder(String.valueOf(paramDouble)).toString()));
  }

  public static void reportPayment(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    // paramString2 is in cents, for example "1200" becomes 12.0, and a non-numeric value throws.
    Tracking.setPayment(paramString1, paramString4, paramString3, Float.parseFloat(paramString2) / 100.0F);
  }

  public static void reportRegister()
  {
    Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
  }
}
