/*
 * Keeps login-related counters and strings in the private "xo_login" preferences and reports
 * device identifiers to the server through LoginRequest. getInstance must run first: it stores the
 * activity and opens the preferences that the static helpers read, and before that getString and
 * getInt return empty defaults. incrementCount bumps a counter and, at set counts, calls
 * sendReport, which sends at most one request per six seconds. The reply reaches
 * parseLoginResponse through OpenRegistCallback, and code "100" with status "0" posts
 * AutoLoginCheck on the handler.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.LoginRequest;
import com.jallatro.sdk.login.ysdk.YsdkConfig;
import com.brivalin.comm.XLog;
import com.brivalin.comm.XoSdk;
import com.brivalin.comm.flip.MacHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginStateManager
{
  /**
   * Shared with AutoLoginCheck and ShowLoginDialogRunnable; only the first getInstance call sets
   * it.
   */
  static Activity activity;
  private static String accountNameKey = "accountName";
  private static String accountPwdKey = "accountPwd";
  private static String accountSaveKey = "accountSave";
  private static String bindBuyNumberKey = "bindBuyNumber";
  private static String bindNumberKey = "bindNumber";
  private static String bindTypeKey = "bindType";

  private static LoginStateManager instance;

  private static String loginMacKey = "loginMac";

  private static String paySuccessKey = "paySuccess";
  private static SharedPreferences prefs;
  private Runnable checkLoginRunnable;
  private Handler handler;
  /**
   * Time of the last sent report, shared by sendReport and sendReportThrottled for the six-second
   * limit.
   */
  private long lastReportTime;

  LoginStateManager()
  {
    // The no-argument Handler binds to the looper of the thread that first calls getInstance, so
    // that thread needs a Looper, and checkLoginRunnable later runs there.
    this.handler = new Handler();
    this.checkLoginRunnable = new AutoLoginCheck(this);
  }

  public static LoginStateManager getInstance(Activity activity)
  {
    // Later calls return the first instance and ignore their activity argument.
    if (instance == null)
    {
      LoginStateManager.activity = activity;
      instance = new LoginStateManager();

      prefs = activity.getSharedPreferences("xo_login", Context.MODE_PRIVATE);
    }

    return instance;
  }

  public static String getString(String name)
  {
    String value;
    // Returns "" for a missing key, or when getInstance has not yet opened the preferences.
    if ((prefs == null) || (prefs.equals("")))
    {
      value = "";
    }
    else
    {
      value = prefs.getString(name, "");
    }
    return value;
  }

  // Logins are reported on the 3rd, 5th, 7th and every later count, payments on the 1st and from the 3rd on.
  private void reportByCount(String key, int count)
  {
    // Any key other than these two is never reported.
    if (key.equals("loginMac"))
    {
      if ((count == 3) || (count == 5) || (count == 7))
      {
        sendReport(key);
        return;
      }
      if (count > 7)
      {
        sendReport(key);
        return;
      }
    }
    else if (key.equals("paySuccess"))
    {
      if (count == 1)
      {
        sendReport(key);
      }
      else if (count >= 3)
      {
        sendReport(key);
      }
    }
  }

  public static void putString(String key, String value)
  {
    try
    {
      // Reopens the preferences from the stored activity if needed; with no activity the exception
      // is swallowed and nothing is saved.
      if ((prefs == null) || (prefs.equals("")))
      {
        prefs = activity.getSharedPreferences("xo_login", Context.MODE_PRIVATE);
      }
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString(key, value);
      // commit writes synchronously, so the value is stored before the method returns.
      editor.commit();
    }
    catch (Exception e)
    {
    }
  }

  public static void incrementCount(String key)
  {
    try
    {
      if ((prefs == null) || (prefs.equals("")))
      {
        prefs = activity.getSharedPreferences("xo_login", Context.MODE_PRIVATE);
      }
      SharedPreferences.Editor editor = prefs.edit();
      int count = prefs.getInt(key, 0);
      // A missing counter starts at 0, so the first call stores 1.
      count++;
      editor.putInt(key, count);
      editor.commit();
      // Makes sure an instance exists, because sendReport is an instance method.
      LoginStateManager manager = getInstance(activity);
      int limitCount = prefs.getInt(key, 0);
      if (key.equals("loginMac"))
      {
        // Same thresholds as reportByCount: counts 1 to 8 report at 3, 5, 7 and 8.
        if ((limitCount == 3) || (limitCount == 5) || (limitCount == 7) || (limitCount > 7))
          manager.sendReport(key);
      }
      else if (key.equals("paySuccess"))
      {
        // paySuccess reports at 1 and at every count from 3; only 2 is skipped.
        if ((limitCount == 1) || (limitCount >= 3))
          manager.sendReport(key);
      }
    }
    catch (Exception e)
    {
    }
  }

  public static void reportDeviceInfo(String userName, String count) {
    String imei = PubUtils.getImei(activity);
    String macInfo = MacHelper.getMacInfo(activity);
    // Identifier choice: a comma-separated MAC string gives its first field ("a,b" gives "a");
    // otherwise a missing IMEI or MAC falls back to the Android ID; otherwise the whole MAC string
    // is sent.
    if ((macInfo != null) && (macInfo.contains(",")))
    {
      imei = macInfo.split(",")[0];
    } else if ((imei == null) || (macInfo == null)) {
      imei = PubUtils.getAndroidId(activity);
    }else{
      imei = macInfo;
    }
    
    Map params = new HashMap();
    params.put("imei", imei);
    params.put("mid", "10802");
    params.put("openid", YsdkConfig.getOpenId());
    params.put("accountid", userName);
    params.put("type", count);
    XLog.v(params.toString());
    // OpenIdCallback reads the log switch from the reply.
    LoginRequest.requestLogin(activity, params, new OpenIdCallback());
  }

  public static int getInt(String name)
  {
    int value;
    if ((prefs == null) || (prefs.equals("")))
    {
      value = 0;
    } else {
      value = prefs.getInt(name, 0);
    }

    return value;
  }

  /**
   * Passes the reply's isClose value to XoSdk.setOpenXoLog when it is present and non-null; a
   * parse error is logged.
   */
  private static void parseLogSwitch(String jsonStr)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(jsonStr);

      XLog.v(jsonObject.toString());
      if ((jsonObject.has("isClose")) && (!jsonObject.isNull("isClose"))){
    	  XoSdk.setOpenXoLog(jsonObject.getString("isClose"));
      		}
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
      XLog.v("parse login json error");
    }
  }

  private void sendReport(String count) {
    Map params = null;
    String imei = PubUtils.getImei(activity);
    String macInfo = MacHelper.getMacInfo(activity);
    String mac_adr = "";
    // Same identifier rule as reportDeviceInfo, but the second comma field is also kept and sent
    // as MAC2; otherwise MAC2 stays empty.
    if ((macInfo != null) && (macInfo.contains(","))) {
      String[] macStr = macInfo.split(",");
      imei = macStr[0];
      mac_adr = macStr[1];
    }else if ((imei == null) || (macInfo == null)) {
      imei = PubUtils.getAndroidId(activity);
    }else{
      imei = macInfo;
    }

    params = new HashMap();
    params.put("imei", imei);
    params.put("mid", "10801");
    params.put("type", count);
    params.put("MAC2", mac_adr);
    params.put("uaType", "account");
    params.put("_androidid", PubUtils.getAndroidId(activity));
    // At most one report every six seconds
    if (System.currentTimeMillis() - this.lastReportTime > 6000L) {
      this.lastReportTime = System.currentTimeMillis();
      // The reply goes to parseLoginResponse through OpenRegistCallback.
      LoginRequest.requestLogin(activity, params, new OpenRegistCallback(this));
    }

    return;
  }

  /**
   * Builds the same request as sendReport and applies the same six-second limit, using the shared
   * timestamp.
   */
  private void sendReportThrottled(String count)
  {
    Map params = null;
    String imei = PubUtils.getImei(activity);
    String macInfo = MacHelper.getMacInfo(activity);
    String mac_adr = "";
    if ((macInfo != null) && (macInfo.contains(","))) {
      String[] macStr = macInfo.split(",");
      imei = macStr[0];
      mac_adr = macStr[1];
    }
    else if ((imei == null) || (macInfo == null)) {
      imei = PubUtils.getAndroidId(activity);
    }else{
      imei = macInfo;
    }

    params = new HashMap();
    params.put("imei", imei);
    params.put("mid", "10801");
    params.put("type", count);
    params.put("MAC2", mac_adr);
    params.put("uaType", "account");
    params.put("_androidid", PubUtils.getAndroidId(activity));
    // A call within 6000 ms of the last report returns without sending; a call 5000 ms later sends
    // nothing.
    if (System.currentTimeMillis() - this.lastReportTime <= 6000L) {
      return;
    }
    this.lastReportTime = System.currentTimeMillis();
    LoginRequest.requestLogin(activity, params, new OpenRegistCallback(this));
  }

  /**
   * Always returns a response object; it stays empty when the JSON lacks content or fails to
   * parse.
   */
  final LoginResponse parseLoginResponse(String result)
  {
    LoginResponse response = new LoginResponse(this);
    try
    {
      JSONObject jsonObject;
      jsonObject = new JSONObject(result);
      // A reply without a non-null content field returns before code and status are read, so no
      // auto-login check is posted.
      if ((!jsonObject.has("content")) || (jsonObject.isNull("content"))){
    	  return response;
      }
      
      if ((jsonObject.has("code")) && (!jsonObject.isNull("code"))){
    	  response.setCode(jsonObject.getString("code"));
      }
      if ((jsonObject.has("status")) && (!jsonObject.isNull("status"))){
    	  response.setStatus(jsonObject.getString("status"));
      }
      if ((jsonObject.has("description")) && (!jsonObject.isNull("description"))){
    	  response.setDescription(jsonObject.getString("description"));
      }
      // Putting the constant first keeps the check null-safe when code or status was absent.
      if (("100".equals(response.getCode())) && ("0".equals(response.getStatus())))
      {
        // Posting runs AutoLoginCheck on the handler's thread, not the caller's.
        this.handler.post(this.checkLoginRunnable);
      }
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
      XLog.v("parse login json error");
    }
    return response;
  }
}
