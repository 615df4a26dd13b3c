/*
 * Writes verbose, info and warning messages under the "xoSdk" tag while logging is on. A message
 * that PubUtils.isEmpty rejects is logged as "log is null".
 */
package com.brivalin.comm;

import android.util.Log;

import com.reyun.tracking.sdk.Tracking;
import com.jallatro.pay.util.PubUtils;

public class XLog
{
  private static final String TAG = "xoSdk";
  /**
   * Starts as true, so messages are logged until setDebug(false) is called.
   */
  private static boolean showLog = true;

  public static void i(String message)
  {
    if (showLog)
    {
      if (!PubUtils.isEmpty(message))
      {
        Log.i(TAG, message);
        return;
      }
      Log.i(TAG, "log is null");
    }
  }

  public static void setDebug(boolean debug)
  {
    showLog = debug;
    // One switch sets both, so turning logging off also turns off Tracking's debug mode.
    Tracking.setDebugMode(debug);
  }

  public static void v(String message)
  {
    if (showLog)
    {
      if (!PubUtils.isEmpty(message))
      {
        Log.v(TAG, message);
        return;
      }
      Log.v(TAG, "log is null");
    }
  }

  public static void w(String message)
  {
    if (showLog)
    {
      if (!PubUtils.isEmpty(message))
      {
        Log.w(TAG, message);
        return;
      }
      Log.w(TAG, "log is null");
    }
  }
}
