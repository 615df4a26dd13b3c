/*
 * Stand-in for the Heepay payment plugin (a payment service that cannot be had here).
 * pay() checks the "token,agent_id,agent_bill_id,type" argument and answers the way the real
 * plugin does, through the host's onActivityResult (request code 0, result code 4128, extras
 * respCode and respMessage): unpaid ("-1") unless a test's own call has set another respCode
 * with setNextRespCode ("01" paid, "00" pending).
 */
package com.heepay.plugin.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class HeepayPlugin {
    private static String nextRespCode;
    /** The last argument handed to pay(). */
    public static String lastPayInfo;

    private HeepayPlugin() {
    }

    public static void setNextRespCode(String code) {
        nextRespCode = code;
    }

    public static void pay(final Activity activity, String payInfo) {
        lastPayInfo = payInfo;
        String[] parts = payInfo == null ? new String[0] : payInfo.split(",");
        final Intent data = new Intent();
        if (parts.length != 4 || parts[0].length() == 0) {
            data.putExtra("respCode", "-1");
            data.putExtra("respMessage", "bad pay info");
        } else {
            String code = nextRespCode == null ? "-1" : nextRespCode;
            data.putExtra("respCode", code);
            data.putExtra("respMessage", "01".equals(code) ? "paid" : "not paid");
        }
        nextRespCode = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    result.setAccessible(true);
                    result.invoke(activity, 0, 4128, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
