/*
 * Stand-in for Tencent YSDK's login record (the YSDK sign-in service cannot be had here).
 */
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int ret = 1;
    public int flag;
    public int platform;
    public String open_id = "";
    public String pf = "";
    public String pf_key = "";
    public String payToken = "";
    public String accessToken = "";

    public String getPayToken() {
        return payToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "UserLoginRet{ret=" + ret + ", flag=" + flag + ", platform=" + platform + ", open_id=" + open_id + "}";
    }
}
