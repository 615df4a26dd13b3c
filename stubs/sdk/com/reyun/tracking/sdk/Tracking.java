/*
 * Stand-in for Reyun's TrackingIO analytics SDK (a tracking service that cannot be had here).
 * Only the members that the SDK calls. Each event is logged and kept in events, in order.
 */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Tracking {
    public static final List<String> events = new ArrayList<String>();
    private static String deviceId;
    private static boolean debug;

    private Tracking() {
    }

    private static void event(String text) {
        events.add(text);
        if (debug) {
            Log.d("Tracking", text);
        }
    }

    public static void initWithKeyAndChannelId(Application app, String appKey, String channelId) {
        deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        event("init " + appKey + " " + channelId);
    }

    /** The device id issued at init, or null before it. */
    public static String getDeviceId() {
        return deviceId;
    }

    public static void setRegisterWithAccountID(String accountId) {
        event("register " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        event("login " + accountId);
    }

    public static void setOrder(String orderId, String currency, float amount) {
        event("order " + orderId + " " + currency + " " + amount);
    }

    public static void setPayment(String orderId, String payType, String currency, float amount) {
        event("payment " + orderId + " " + payType + " " + currency + " " + amount);
    }

    public static void exitSdk() {
        event("exit");
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }
}
