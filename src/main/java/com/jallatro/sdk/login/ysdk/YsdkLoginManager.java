/*
 * Static facade over YSDKApi that forwards Activity lifecycle and intent events, installs YSDK
 * listeners and turns the stored YSDK login record into an XoSdk silent login. State lives in
 * static fields: the activity comes from the first getInstance call, and the dialog, callback and
 * switch listener come from init, which LoginDialog's constructor calls. loginWithRecord copies
 * the record's open id, keys and pf into YsdkConfig, logs in through XoSdk, remembers the open id
 * per platform and dismisses the dialog. On a failed record it logs out and asks the switch
 * listener to switch user instead.
 */
package com.jallatro.sdk.login.ysdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.jallatro.sdk.login.LoginStateManager;
import com.jallatro.sdk.login.listener.YsdkSwitchListener;
import com.brivalin.comm.XLog;
import com.brivalin.comm.XoLoginCallBack;
import com.brivalin.comm.XoSdk;

public final class YsdkLoginManager extends YsdkConfig {
    /**
     * Set only by the first getInstance call; later calls with another activity leave it
     * unchanged. AccountConflictDialog builds its AlertDialog on it.
     */
    static Activity activity;
    private static YsdkLoginManager instance = null;
    private static Dialog dialog;
    private static XoLoginCallBack callBack;
    private static YsdkSwitchListener switchListener;
    protected static int loginType;

    static {
        ePlatform.None.val();
    }

    /**
     * Creates the single instance lazily; the activity argument is used only on that first call.
     */
    public static YsdkLoginManager getInstance(Activity activity) {
        if (instance == null) {
            YsdkLoginManager.activity = activity;
            instance = new YsdkLoginManager();
        }
        return instance;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Overwrites the previous values; the callback is what loginWithRecord hands to
     * XoSdk.SilentLoginView.
     */
    public static void init(Dialog dialog, XoLoginCallBack callBack, YsdkSwitchListener listener) {
        YsdkLoginManager.dialog = dialog;
        YsdkLoginManager.callBack = callBack;
        switchListener = listener;
    }

    public static void handleIntent(Intent intent) {
        YSDKApi.handleIntent(intent);
    }

    public static void logChoice(String msg) {
        XLog.v(msg);
    }

    /**
     * Logs out of YSDK, then calls switchUser(true) on the listener given to init; with no
     * listener registered, only a log line is written.
     */
    public static void logoutAndSwitch() {
        XLog.v("SSSS=LOGOUT");
        YSDKApi.logout();
        if (switchListener == null) {
            XLog.v("listener is error");
        } else {
            switchListener.switchUser(true);
        }
    }

    public static void initSdk(Activity activity) {
        YSDKApi.onCreate(activity);
        // Separate YsdkCallbackListener instances, each bound to the activity, serve as the user
        // listener and the Bugly listener.
        YSDKApi.setUserListener(new YsdkCallbackListener(activity));
        YSDKApi.setBuglyListener(new YsdkCallbackListener(activity));
    }

    public static void logValue(String message) {
        XLog.v(message);
    }

    public static void onRestart(Activity activity) {
        YSDKApi.onRestart(activity);
    }

    /**
     * Always returns null; its only effect is dismissing the dialog registered with init, if there
     * is one.
     */
    public static Dialog dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        return null;
    }

    public static void onResume(Activity activity) {
        YSDKApi.onResume(activity);
    }

    public static void onPause(Activity activity) {
        YSDKApi.onPause(activity);
    }

    public static void onStop(Activity activity) {
        YSDKApi.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        YSDKApi.onDestroy(activity);
    }

    /**
     * Reads YSDK's stored login record into a fresh UserLoginRet; a ret of 0 counts as success,
     * and any other value takes the logout path.
     */
    public final void loginWithRecord() {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        XLog.v("flag: " + ret.flag);
        XLog.v("platform: " + ret.platform);

        if (ret.ret != 0) {
            XLog.v("UserLogin error!!!");
            logoutAndSwitch();
            // Exceptions from dismiss are caught and printed, so the failure path still returns
            // normally.
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        YsdkConfig.setOpenId(ret.open_id);
        // Platform 1 uses the pay token as open key, and every other platform uses the access
        // token.
        if (ret.platform == 1) {
            YsdkConfig.setOpenKey(ret.getPayToken());
        } else {
            YsdkConfig.setOpenKey(ret.getAccessToken());
        }
        // Timestamp in whole seconds as a string, so 1700000123456 ms becomes "1700000123".
        YsdkConfig.setTs(System.currentTimeMillis() / 1000 + "");
        YsdkConfig.setPf(ret.pf);
        YsdkConfig.setPfKey(ret.pf_key);
        YsdkConfig.setZoneId("1");


        // Age is set to the platform number for platforms 1, 2 and 7; for any other platform it is
        // not set here.
        if (ret.platform == 1) {
            YsdkConfig.setAge(1);
        } else if (ret.platform == 2) {
            YsdkConfig.setAge(2);
        } else if (ret.platform == 7) {
            YsdkConfig.setAge(7);
        }

        try {
            XoSdk.SilentLoginView(callBack, ret.open_id);
            LoginStateManager.reportDeviceInfo(XoSdk.get_accountid(), "add");
            // Reached only if the two calls above did not throw; it stores the open id under the
            // key LoginDialog.onCreate reads, which enables silent login next time.
            XoSdk.setStringValue(XoSdk.yyb_sf + ret.platform, ret.open_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the XoSdk calls above threw.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the YSDK login record again and logs in with it (YSDK pay answered that the login
     * has expired).
     */
    public static void login() {
        // Uses the activity stored by an earlier getInstance call; if there was none, the instance
        // is created with a null activity.
        getInstance(activity).loginWithRecord();
    }

    public final void getUserIp() {
        // Posts AccountConflictDialog to the stored activity's UI thread, because its AlertDialog
        // must be built and shown there.
        activity.runOnUiThread(new AccountConflictDialog(this));
    }
}
