/*
 * Stand-in for Tencent YSDK's entry point (the YSDK sign-in and billing services cannot be had here).
 * Only the members that the SDK calls. login() signs the device in on the chosen platform under an
 * open id kept on the device and reports the record to the user listener, as YSDK does; logout()
 * clears it. wakeUp() is a test's own call: the game is opened from QQ or WeChat with an account,
 * which switchUser(true) then takes over. recharge() answers not paid unless a test's own call has set another outcome with
 * setNextPayResult.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.UUID;

public final class YSDKApi {
    /** The lifecycle calls the game handed on, in order. */
    public static final java.util.List<String> lifecycle = new java.util.ArrayList<String>();
    private static Activity activity;
    private static UserListener userListener;
    private static UserLoginRet record;
    private static UserLoginRet pending;
    private static boolean nextLoginFails;
    private static PayRet nextPayResult;

    private YSDKApi() {
    }

    public static void onCreate(Activity act) {
        activity = act;
    }

    public static void onResume(Activity act) {
        lifecycle.add("onResume");
    }

    public static void onPause(Activity act) {
        lifecycle.add("onPause");
    }

    public static void onStop(Activity act) {
        lifecycle.add("onStop");
    }

    public static void onRestart(Activity act) {
        lifecycle.add("onRestart");
    }

    public static void onDestroy(Activity act) {
        lifecycle.add("onDestroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycle.add("onActivityResult " + requestCode);
    }

    public static void handleIntent(Intent intent) {
        lifecycle.add("handleIntent");
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    /**
     * The listener is dropped in this stub, so OnCrashExtMessageNotify is never called; YSDK calls
     * it to add extra text to a crash report.
     */
    public static void setBuglyListener(BuglyListener listener) {
    }

    /** For tests: the next login() is refused by the platform. */
    public static void setNextLoginFails(boolean fails) {
        nextLoginFails = fails;
    }

    /** For tests: the outcome of the next recharge(). */
    public static void setNextPayResult(PayRet ret) {
        nextPayResult = ret;
    }

    /** For tests: the game is opened from the platform with the given account. */
    public static void wakeUp(ePlatform platform, String openId) {
        WakeupRet ret = new WakeupRet();
        ret.platform = platform.val();
        ret.open_id = openId;
        if (record == null) {
            ret.flag = WakeupRet.NEED_LOGIN;
        } else if (record.open_id.equals(openId)) {
            ret.flag = WakeupRet.SAME_ACCOUNT;
        } else {
            ret.flag = WakeupRet.OTHER_ACCOUNT;
            pending = new UserLoginRet();
            pending.ret = 0;
            pending.platform = platform.val();
            pending.open_id = openId;
            pending.pf = record.pf;
            pending.pf_key = UUID.randomUUID().toString().replace("-", "");
            pending.payToken = UUID.randomUUID().toString().replace("-", "");
            pending.accessToken = UUID.randomUUID().toString().replace("-", "");
        }
        if (userListener != null) {
            userListener.OnWakeupNotify(ret);
        }
    }

    public static void login(ePlatform platform) {
        final UserLoginRet ret = new UserLoginRet();
        ret.platform = platform.val();
        if (nextLoginFails || activity == null) {
            nextLoginFails = false;
            ret.flag = 1002;
        } else {
            SharedPreferences prefs = activity.getSharedPreferences("ysdk_standin", 0);
            String key = "openid_" + platform.val();
            String openId = prefs.getString(key, null);
            if (openId == null) {
                openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                prefs.edit().putString(key, openId).commit();
            }
            ret.ret = 0;
            ret.open_id = openId;
            ret.pf = platform == ePlatform.QQ ? "desktop_m_qq" : "desktop_m_wx";
            ret.pf_key = UUID.randomUUID().toString().replace("-", "");
            ret.payToken = UUID.randomUUID().toString().replace("-", "");
            ret.accessToken = UUID.randomUUID().toString().replace("-", "");
            record = ret;
        }
        if (userListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    userListener.OnLoginNotify(ret);
                }
            });
        }
    }

    public static void getLoginRecord(UserLoginRet ret) {
        if (record == null) {
            ret.ret = 1;
            return;
        }
        ret.ret = record.ret;
        ret.flag = record.flag;
        ret.platform = record.platform;
        ret.open_id = record.open_id;
        ret.pf = record.pf;
        ret.pf_key = record.pf_key;
        ret.payToken = record.payToken;
        ret.accessToken = record.accessToken;
    }

    public static void logout() {
        record = null;
    }

    /** true: take the account the game was opened with; false: keep the one logged in here. */
    public static boolean switchUser(boolean useNewAccount) {
        if (useNewAccount && pending != null) {
            record = pending;
            pending = null;
            final UserLoginRet ret = record;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    userListener.OnLoginNotify(ret);
                }
            });
            return true;
        }
        pending = null;
        return !useNewAccount && record != null;
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
            String ysdkExtInfo, final PayListener listener) {
        PayRet result = nextPayResult;
        nextPayResult = null;
        if (result == null) {
            result = new PayRet();
            result.ret = 1;
            result.flag = 4001;
        }
        result.extendInfo = ysdkExtInfo;
        final PayRet answer = result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.OnPayNotify(answer);
            }
        });
    }
}
