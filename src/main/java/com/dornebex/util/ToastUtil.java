/*
 * Shows a long toast. With an Activity it goes through runOnUiThread, which runs at once when
 * already on the UI thread. Any other context runs it on the caller's thread, which must then have
 * a Looper.
 */
package com.dornebex.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * A toast on the UI thread.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(final Context context, final String text) {
        Runnable toast = new Runnable() {
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        };
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(toast);
        } else {
            toast.run();
        }
    }
}
