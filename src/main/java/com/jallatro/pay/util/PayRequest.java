/*
 * Creates a payment order on the server and keeps the reply as state. submitPay shows a progress
 * dialog, builds a signed form body from app identifiers and order data, and posts it to payUrl.
 * On a "success" result it copies price, pay type, sub-type and message into public fields that
 * callers read afterwards. A single shared instance comes from getInstance, so those fields carry
 * the last order's reply. Helpers build random order numbers and check whether the stored account
 * is empty.
 */
package com.jallatro.pay.util;

import android.app.Activity;
import android.util.Log;

import com.jallatro.sdk.login.LoginStateManager;
import com.brivalin.comm.XLog;
import com.brivalin.comm.XoPayParam;

import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public final class PayRequest
{
  /**
   * Created lazily on the first getInstance call and reused afterwards.
   */
  private static PayRequest instance;
  private String sessionId;
  private String userToken;
  public String price = "";
  public String payType = "";
  public String payXType = "";
  public String message = "";
  public String minorNotice = "根据《关于防止未成年人沉迷网络游戏的通知》相关规定，由于您未完成实名注册，无法进行充值。请您先完成实名注册后再充值。";
  private String payUrl = "http://pay.example/PayServer/order/createOrder.do";
  private String signKey = "";

  /**
   * A length of 32 gives the lowercase hex UUID without dashes; other lengths give random digits,
   * prefixed by the current millisecond time when length is at least its digit count, then cut to
   * length. With a 13-digit time and length 20, the result is the time plus the first 7 random
   * digits; length 5 gives just 5 random digits.
   */
  private String generateOrderId(int length)
  {
    String uuid = UUID.randomUUID().toString().replace("-", "");
    System.out.println(uuid.toLowerCase());
    String result = uuid.toLowerCase();
    if (length == 32)
      return result;
    StringBuilder builder = new StringBuilder();
    Random random = new Random();
    for (int i = 0; i < length; i++)
      builder.append(random.nextInt(10));
    result = builder.toString();
    if (length >= String.valueOf(System.currentTimeMillis()).length())
      result = System.currentTimeMillis() + result;
    if (result.length() > length)
      result = result.substring(0, length);
    return result;
  }

  private static String generateTimeNumber(int length)
  {
    StringBuilder builder = new StringBuilder();
    Random random = new Random();
    for (int i = 0; i < length; i++)
      builder.append(random.nextInt(10));
    String result = builder.toString();
    if (length >= String.valueOf(System.currentTimeMillis()).length())
      result = System.currentTimeMillis() + result;
    if (result.length() > length)
      result = result.substring(0, length);
    return result;
  }

  public static PayRequest getInstance()
  {
    if (instance == null)
      instance = new PayRequest();
    return instance;
  }

  /**
   * Returns false only when the stored "account" value is non-empty; an empty value, or a null one
   * whose equals call throws and is caught, gives true.
   */
  public static boolean isDefaultAccount()
  {
    String account = LoginStateManager.getString("account");
    LoginStateManager.getString("");
    XLog.v("defAccount::" + account);
    try
    {
      if (!account.equals("") && (account != null))
        return false;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return true;
  }

  private static String generateUuid()
  {
    String uuid = UUID.randomUUID().toString().replace("-", "");
    System.out.println(uuid.toLowerCase());
    return uuid.toLowerCase();
  }

  private static String generateDigits(int length)
  {
    StringBuilder builder = new StringBuilder();
    Random random = new Random();
    for (int i = 0; i < length; i++)
      builder.append(random.nextInt(10));
    return builder.toString();
  }

  public final boolean submitPay(Activity activity, String userId, String productId, String serverId, String extra, String orderId, int money)
  {
    PubUtils.showProcessDialog(activity, "");
    String accountId = userId;
    if ((userId == null) || (userId.equals("")))
      accountId = XoPayParam.get_accountid();
    String gameId = PubUtils.getGameID(activity);
    String versionCode = PubUtils.getVserionCode(activity);
    String appId = PubUtils.getAppID(activity);
    // The signature is the MD5 of appId, gameId, orderId, productId, accountId, versionCode and
    // signKey joined in exactly this order, so reordering them changes the sign.
    String sign = PubUtils.MD5(appId + gameId + orderId + productId + accountId + versionCode + this.signKey);
    StringBuffer params = new StringBuffer();
    params.append("gameid=" + gameId);
    params.append("&versioncode=" + versionCode);
    params.append("&channelid=" + appId);
    params.append("&productid=" + productId);
    params.append("&orderid=" + orderId);
    params.append("&userid=" + accountId);
    params.append("&extra=" + extra);
    params.append("&serverid=" + serverId);
    params.append("&sign=" + sign);
    params.append("&type=android");
    params.append("&guest=" + isDefaultAccount());
    params.append("&money=" + money);
    params.append("&sdk_version=470");
    // Sends the first two characters of "470", that is "47".
    params.append("&sdkversion=" + "470".substring(0, 2));
    params.append("&roleid=" + XoPayParam.get_accountid());
    XLog.v("url:" + this.payUrl + "?" + params.toString());
    try
    {
      // Only price and payType are reset before each call; payXType and message keep earlier
      // values unless a successful reply replaces them.
      this.price = "";
      this.payType = "";
      JSONObject response = new JSONObject(PubUtils.sendPost(this.payUrl, params.toString()));
      Log.v("", "obj" + response);
      if ("success".equals(response.get("result")))
      {
        // JSONObject.get throws when a key is missing and the String cast throws on non-string
        // values, so a success reply lacking any of these keys falls into the catch and returns
        // false.
        if (!"".equals((String)response.get("price")) && (response.get("price") != null))
          this.price = ((String)response.get("price"));
        if (!"".equals((String)response.get("paytype")) && (response.get("paytype") != null))
          this.payType = ((String)response.get("paytype"));
        if (!"".equals((String)response.get("rebate")) && (response.get("rebate") != null))
          response.get("rebate");
        if (!"".equals((String)response.get("payXotype")) && (response.get("payXotype") != null))
          this.payXType = ((String)response.get("payXotype"));
        if (!"".equals((String)response.get("msg")) && (response.get("msg") != null))
          this.message = ((String)response.get("msg"));
        return true;
      }
      return false;
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
