/*
 * Applies the under-age play limit after login. requestShowUnderAgeView posts the uid to
 * "user_health/refresh_limit". When limit is "true", a handler message shows the blocking dialog
 * right away. Otherwise the caller is told login is allowed, and if a time limit exists,
 * heartbeats start and a delayed message shows the dialog once the remaining time runs out. The
 * message's what value picks the dialog variant: 1 (real-name) when SDKSettings.isCertification is
 * "1", 0 otherwise. showDialog stops the heartbeats and wires the buttons to certification or
 * process exit.
 */
package com.dornebex.underAgeHealth;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dornebex.certification.IdCertificationView;
import com.dornebex.util.AsyncHttp;
import com.dornebex.util.ResourceUtil;
import com.dornebex.util.SDKSettings;
import com.dornebex.util.ShHttpResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类作用：
 * 1.沉迷登录体验时长弹窗逻辑
 */
public class UnderAgeRequest {
    private Activity activity;
    private UnderAgeDialog dialog;
    private HashMap<String, String> underMap;
    private String dialog_msg;
    private UnderAgeAliveRequest underAgeAliveRequest;
    private MyHandler mHandler;
    private ILoginUnderAge iLoginUnderAge;
    private WeakReference<Activity> mActivty;

    public UnderAgeRequest(Activity activty) {
        this.activity = activty;
        dialog = new UnderAgeDialog(activty);

        underAgeAliveRequest = new UnderAgeAliveRequest(activty);
        // A Handler built without a Looper binds to the constructing thread's looper, so this
        // constructor must run on a looper thread, normally the main one. The dialogs are then
        // shown there.
        mHandler = new MyHandler();

    }

    public void requestShowUnderAgeView(final String uid, final ILoginUnderAge iLoginUnderAge) {
        // Kept for the dialog's confirm button, and replaced on every call.
        this.iLoginUnderAge = iLoginUnderAge;
        String package_code = SDKSettings.package_code;
        String channelId = SDKSettings.channelId;
        HashMap<String, String> keyVals = new HashMap<>();
        keyVals.put("package_code", package_code);
        keyVals.put("channel_code", channelId);
        keyVals.put("uid", uid);
        AsyncHttp.doPostAsync(2, "user_health/refresh_limit", keyVals, new ShHttpResponse(null, activity.getString(ResourceUtil.getStringId(activity, "shsdk_underage_limit"))) {
            @Override
            public void onSuccess(int code, String msg) {
                Log.i("SHLog", "onSuccess code=" + code + "---message= " + msg);
                if (code == 0) {
                    try {
                        JSONObject jsonObj = new JSONObject(msg);

                        // A JSON boolean true also reads back as the string "true", so both forms
                        // trigger the limit.
                        String limit = jsonObj.optString("limit", "");
                        // A missing value reads as 0, which skips the timer entirely.
                        int online_time_limit = jsonObj.optInt("online_time_limit");//防沉迷在线体验总时长
                        int today_alive = jsonObj.optInt("today_alive");//当天已在线的体验时长
                        String message = jsonObj.optString("message", "");
                        // The text is stored for the later showDialog, so a newer response changes
                        // what a pending dialog will say.
                        dialog_msg = message;

                        // When limited, isLoginLimit is not called; the dialog is the only
                        // outcome.
                        if ("true".equals(limit)) {
                            if (SDKSettings.isCertification.equals("1")) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                mHandler.sendEmptyMessage(0);
                            }
                        } else {
                            iLoginUnderAge.isLoginLimit(false);//不限制登录
                            // Example: online_time_limit 3600 and today_alive 3000 give 600
                            // seconds left, so the dialog is queued for 602000 ms while heartbeats
                            // run every 600 seconds.
                            if (online_time_limit > 0) {
                                underAgeAliveRequest.aliveTimer("600", uid);
                                getLastTime(online_time_limit, today_alive);
                            }
                        }
                    } catch (JSONException e) {
                        // Parse errors, non-zero codes and network errors all leave iLoginUnderAge
                        // uncalled.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 计算体验时长减去已经在线时长---还剩余可以在线的时长
     */
    private void getLastTime(int online_time_limit, int today_alive) {

        // Clearing pending messages leaves only the newest deadline queued, so repeated checks do
        // not stack dialogs.
        mHandler.removeCallbacksAndMessages(null);

        // If today_alive already exceeds the limit the delay is negative, for example -100 gives
        // -98000 ms. Handler treats a negative delay as 0, so the dialog shows at once.
        int lastTime = online_time_limit - today_alive;
        Log.i("SHLog", "lastTime =================== " + lastTime);
        if (SDKSettings.isCertification.equals("1")) {
            mHandler.sendEmptyMessageDelayed(1, lastTime * 1000 + 2000);
        } else {
            mHandler.sendEmptyMessageDelayed(0, lastTime * 1000 + 2000);
        }
    }


    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity != null) {
                // 0 shows the plain dialog and 1 the real-name variant; other values are ignored.
                switch (msg.what) {
                    case 0:
                        showDialog(false, activity);
                        break;
                    case 1:
                        showDialog(true, activity);
                        break;
                }
            }
        }
    }

    public void showDialog(final boolean isRealName, final Activity activty) {

        if (underAgeAliveRequest != null) {
            // Heartbeats stop when the dialog appears and restart only through another
            // requestShowUnderAgeView.
            underAgeAliveRequest.stopTimer();
        }

        if (isRealName) {
            dialog.setRealDialogView(activty);

        }
        dialog.setMessage(dialog_msg);
        // A finishing activity cannot host a new window, so the dialog is skipped in that case.
        if (!activty.isFinishing()) {
            dialog.show();
        }
        // The listener is set after show but before any click can arrive, and each showDialog
        // replaces the previous one.
        dialog.setOnMyDialogClickListener(new UnderAgeDialog.OnMyDialogClickListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                IdCertificationView idCertificationView = new IdCertificationView(activty);
                // The view receives the same iLoginUnderAge passed to requestShowUnderAgeView.
                idCertificationView.setiLoginUnderAge(iLoginUnderAge);


            }

            @Override
            public void onCancelClick(Dialog dialog) {
                activty.finish();
                // System.exit ends the whole process, not only this activity.
                System.exit(0);
            }
        });
    }
}
