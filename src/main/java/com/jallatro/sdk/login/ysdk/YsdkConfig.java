/*
 * Holds the YSDK login and payment fields in static variables, so every instance reads and writes
 * one shared set of values. loadFromLogin fills them from a login result. It copies the open id,
 * pf and pf key, picks the open key by platform, stamps the time in whole seconds and sets zone id
 * "1". toString prints every field.
 */
package com.jallatro.sdk.login.ysdk;

import com.tencent.ysdk.module.user.UserLoginRet;

public class YsdkConfig
{
  /**
   * Starts at 0 until setAge is called.
   */
  private static int age = 0;

  private static String appId;
  private static String format;
  private static String openId;
  private static String openKey;
  private static String pf;
  private static String pfKey;
  private static String sig;
  private static String ts;
  private static String userIp;
  private static String zoneId;

  private static String getTs()
  {
    return ts;
  }

  public static void setAge(int value)
  {
    age = value;
  }

  private static void setAppId(String value)
  {
    appId = value;
  }

  private static String getSig()
  {
    return sig;
  }

  private static void setSig(String value)
  {
    sig = value;
  }

  private static String getUserIp()
  {
    return userIp;
  }

  public static void setOpenId(String value)
  {
    openId = value;
  }

  private static String getFormat()
  {
    return format;
  }

  public static void setOpenKey(String value)
  {
    openKey = value;
  }

  private static String generateTs()
  {
    // Whole seconds since the epoch: 1700000000123 ms gives "1700000000".
    return String.valueOf(System.currentTimeMillis() / 1000L);
  }

  public static void setTs(String value)
  {
    ts = value;
  }

  public static String getOpenId()
  {
    return openId;
  }

  public static void setPf(String value)
  {
    pf = value;
  }

  public static int getAge()
  {
    return age;
  }

  /** The YSDK platform of the login (1 QQ, 2 WeChat), kept in the age field. */
  public static int getPlatform()
  {
    return age;
  }

  public static void setPfKey(String value)
  {
    pfKey = value;
  }

  public static String getOpenKey()
  {
    return openKey;
  }

  public static void setZoneId(String value)
  {
    zoneId = value;
  }

  public static String getAppId()
  {
    return appId;
  }

  private static void setUserIp(String value)
  {
    userIp = value;
  }

  public static String getPf()
  {
    return pf;
  }

  private static void setFormat(String value)
  {
    format = value;
  }

  public static String getPfKey()
  {
    return pfKey;
  }

  public static String getZoneId()
  {
    return zoneId;
  }

  /**
   * ret must be non-null. The method is an instance method, but it writes the static fields that
   * every caller shares.
   */
  public final void loadFromLogin(UserLoginRet ret)
  {
    openId = ret.open_id;
    // Platform 1 uses the pay token as the open key; any other value, 2 included, uses the access
    // token.
    if (ret.platform == 1)
      openKey = ret.getPayToken();
    else
      openKey = ret.getAccessToken();
    // ts is reset on every load, in whole seconds, the same way as generateTs.
    ts = String.valueOf(System.currentTimeMillis() / 1000L);
    pf = ret.pf;
    pfKey = ret.pf_key;
    zoneId = "1";
  }

  public String toString()
  {
    // Each field appears twice, once directly and once through its getter, followed by the class,
    // the hash code and Object's default string. The output includes openKey.
    return "YsdkConfig [openid=" + openId + ", openkey=" + openKey + ", appid=" + appId + ", ts=" + ts + ", sig=" + sig + ", pf=" + pf + ", pfkey=" + pfKey + ", zoneid=" + zoneId + ", userip=" + userIp + ", format=" + format + ", getOpenid()=" + getOpenId() + ", getOpenkey()=" + getOpenKey() + ", getAppid()=" + getAppId() + ", getTs()=" + getTs() + ", getSig()=" + getSig() + ", getPf()=" + getPf() + ", getPfkey()=" + getPfKey() + ", getZoneid()=" + getZoneId() + ", getUserip()=" + getUserIp() + ", getFormat()=" + getFormat() + ", getClass()=" + getClass() + ", hashCode()=" + hashCode() + ", toString()=" + super.toString() + "]";
  }
}
