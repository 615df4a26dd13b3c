package com.jallatro.pay.gwweixin;

public final class PayConfig {

    private static String utf8Charset = "UTF-8";
    private static String gbkCharset = "gb2312";
    private static String orderNameKey = "mhtOrderName";
    private static String orderNoKey = "mhtOrderNo";
    private static String orderAmountKey = "mhtOrderAmt";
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
    private static String payUrl = "http://pay.example/PayServer/Web/youshang.do";
    private static String verifyUrl = "http://pay.example/PayServer/PayVerify/checkOrder.do";
    private static int payErrorCode = 4128;
    private static int verifyErrorCode = 4144;
}
