/*
 * Static configuration values for a payment flow: request parameter key names, character set
 * names, small integer modes, two server endpoint addresses and two error codes.
 */
package com.jallatro.pay.gwweixin;

public final class PayConfig {

    /**
     * None of these fields are final, so any code with access can reassign one, and every later
     * reader sees the new value.
     */
    public static String utf8Charset = "UTF-8";
    private static String gbkCharset = "gb2312";
    private static String orderNameKey = "mhtOrderName";
    public static String orderNoKey = "mhtOrderNo";
    public static String orderAmountKey = "mhtOrderAmt";
    private static String gameIdKey = "gameid";
    private static String channelIdKey = "channelid";
    private static String userIpKey = "user_ip";
    private static String appNameKey = "appName";
    private static String payTypeKey = "payType";
    private static String sdkVersionKey = "sdkVersion";
    private static String versionCodeKey = "versionCode";
    private static String osKey = "os";
    private static int modeFour = 4;
    private static int modeFive = 5;
    private static int modeSix = 6;
    /**
     * Public and mutable, so the endpoints can be swapped at runtime before any request reads
     * them.
     */
    public static String payUrl = "http://pay.example/PayServer/Web/youshang.do";
    public static String verifyUrl = "http://pay.example/PayServer/PayVerify/checkOrder.do";
    private static int payErrorCode = 4128;
    private static int verifyErrorCode = 4144;
}
