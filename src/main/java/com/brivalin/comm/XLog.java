package com.brivalin.comm;

import android.util.Log;

import com.reyun.tracking.sdk.Tracking;
import com.jallatro.pay.util.PubUtils;

/**
 * Logging is on by default; an empty message is logged as "log is null" rather than skipped.
 */
public class XLog
{
  private static final String TAG = "xoSdk";
  private static boolean showLog = true;

  public static void i(String paramString)
  {
    if (showLog)
    {
      if (!PubUtils.isEmpty(paramString))
      {
        Log.i("xoSdk", paramString);
        return;
      }
      Log.i("xoSdk", "log is null");
    }
  }

  /**
   * Also sets the tracking debug mode, so one flag controls both.
   */
  public static void setDebug(boolean paramBoolean)
  {
    showLog = paramBoolean;
    Tracking.setDebugMode(paramBoolean);
  }

  public static void v(String paramString)
  {
    if (showLog)
    {
      if (!PubUtils.isEmpty(paramString))
      {
        Log.v("xoSdk", paramString);
        return;
      }
      Log.v("xoSdk", "log is null");
    }
  }

  public static void w(String paramString)
  {
    if (showLog)
    {
      if (!PubUtils.isEmpty(paramString))
      {
        Log.w("xoSdk", paramString);
        return;
      }
      Log.w("xoSdk", "log is null");
    }
  }
}
