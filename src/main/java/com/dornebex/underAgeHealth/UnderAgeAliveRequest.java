/*
 * Sends a heartbeat to "user_health/alive" for one user every 600 seconds, reporting the given
 * duration with the package code and device id. aliveTimer shuts down any running schedule and
 * starts a fresh single-thread executor, so one instance keeps a single heartbeat loop. stopTimer
 * ends the loop until aliveTimer is called again. Responses are only logged on success and ignored
 * on error.
 */
package com.dornebex.underAgeHealth;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dornebex.util.AsyncHttp;
import com.dornebex.util.ResourceUtil;
import com.dornebex.util.SDKSettings;
import com.dornebex.util.ShHttpResponse;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UnderAgeAliveRequest {
    /**
     * Holds the first uid passed to aliveTimer under the key "uid"; it is never cleared.
     */
    private HashMap<String, String> underAliveMap;
    private Activity activity;
    private ScheduledExecutorService service;
    private String uid;


    public UnderAgeAliveRequest(Activity activty) {

        this.activity = activty;
        underAliveMap = new HashMap<>();
        service = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * 网络请求
     */
    private void requestUderAgeAlive(String duration, final String uid) {
        // Records the uid of the heartbeat being sent, overwritten on every run.
        this.uid = uid;
        String package_code = SDKSettings.package_code;

        HashMap<String, String> keyVals = new HashMap<String, String>();
        keyVals.put("package_code", package_code);
        keyVals.put("uid", uid);
        keyVals.put("duration", duration);
        keyVals.put("ifa", SDKSettings.imei);
        AsyncHttp.doPostAsync(2, "user_health/alive", keyVals, new ShHttpResponse(null, activity.getString(ResourceUtil.getStringId(activity, "shsdk_underage_limit"))) {
            @Override
            public void onSuccess(int code, String msg) {
                Log.i("SHLog", "onSuccess code=" + code + "---message= " + msg);

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    public void aliveTimer(final String duration, final String uid) {
        final Runnable beeper = new Runnable() {
            public void run() {
                requestUderAgeAlive(duration, uid);
            }
        };



        // All three branches restart the schedule the same way; they differ only in that the
        // empty-map branch stores the uid. The first beat comes 600 seconds after this call, not
        // immediately.
        if (underAliveMap.size() != 0 && underAliveMap.get("uid").equals(uid)) {
            // shutdown cancels the old executor's pending periodic runs. A new executor is needed
            // because a shut-down one rejects new tasks.
            service.shutdown();
            service = Executors.newSingleThreadScheduledExecutor();
            service.scheduleWithFixedDelay(beeper, 600, 600, TimeUnit.SECONDS);
        } else if (TextUtils.isEmpty(underAliveMap.get("uid"))) {
            underAliveMap.put("uid", uid);
            service.shutdown();
            service = Executors.newSingleThreadScheduledExecutor();
            service.scheduleWithFixedDelay(beeper, 600, 600, TimeUnit.SECONDS);
        } else {
            service.shutdown();
            service = Executors.newSingleThreadScheduledExecutor();
            service.scheduleWithFixedDelay(beeper, 600, 600, TimeUnit.SECONDS);
        }
    }

    public void stopTimer() {
        // service is set in the constructor and replaced only by aliveTimer, so after stopTimer no
        // heartbeat runs until aliveTimer is called again.
        if (service != null) {
            service.shutdown();
        }
    }

}
