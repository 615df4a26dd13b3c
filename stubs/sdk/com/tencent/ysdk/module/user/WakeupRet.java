/*
 * Stand-in for Tencent YSDK's wake-up notice (the YSDK sign-in service cannot be had here): the
 * game was opened from QQ or WeChat with an account. flag: SAME_ACCOUNT, OTHER_ACCOUNT (differs from
 * the one logged in here) or NEED_LOGIN (none is logged in here).
 */
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public static final int SAME_ACCOUNT = 0;
    public static final int OTHER_ACCOUNT = 3302;
    public static final int NEED_LOGIN = 3303;
    public int flag;
    public int platform;
    public String open_id = "";
}
