package com.dornebex.util;

/**
 * The SH SDK's settings: the channel adapter sets the game's values before the first call; the
 * SDK keeps the login and payment state here.
 */
public final class SDKSettings {
    /** Base addresses of AsyncHttp: 1 the platform (login, pay), 2 the health service. */
    public static String platformUrl = "http://api.shsdk.example/";
    public static String healthUrl = "http://health.shsdk.example/";
    public static String gameId = "";
    public static String channelId = "";
    public static String package_code = "";
    public static String imei = "";
    public static String version = "";
    public static String system = "android";
    /**
     * Read once, when the class loads.
     */
    public static String model = android.os.Build.MODEL;
    public static String SDK_VERSION = "1.0";
    /**
     * Empty until login sets it; IdCertificationView sends it as both userid and usercode.
     */
    public static String uid = "";
    /** "1" once the player's real name is certified. */
    public static String isCertification = "0";
    public static boolean isThirdPayment;
    public static int CRACHSTATUS;

    private SDKSettings() {
    }
}
