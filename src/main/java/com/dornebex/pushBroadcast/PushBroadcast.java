package com.dornebex.pushBroadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the host app's own receivers that the SH notices start (true: show them at once).
 */
public final class PushBroadcast {
    public static final String ACTION = ".sh.PUSH_START";

    private PushBroadcast() {
    }

    public static void startBroadcast(boolean showNow, Context context) {
        // The action is the package name plus ".sh.PUSH_START", and setPackage keeps the broadcast
        // inside the host app.
        Intent intent = new Intent(context.getPackageName() + ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("showNow", showNow);
        context.sendBroadcast(intent);
    }
}
