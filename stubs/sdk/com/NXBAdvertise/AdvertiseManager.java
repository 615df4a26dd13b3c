/*
 * Stand-in for an ad-attribution SDK (cannot be had here): it keeps the login events it is told.
 */
package com.NXBAdvertise;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AdvertiseManager {
    private static AdvertiseManager instance;
    public final List<String> logins = new ArrayList<String>();

    private AdvertiseManager() {
    }

    public static AdvertiseManager defaultManager(Context context) {
        if (instance == null) {
            instance = new AdvertiseManager();
        }
        return instance;
    }

    public void login(Activity activity) {
        logins.add(activity.getClass().getName());
    }
}
