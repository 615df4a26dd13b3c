/*
 * Stand-in for ByteDance AppLog's game events (an ad-attribution service that cannot be had here).
 * Events after AppLog.init are kept in events, in order.
 */
package com.bytedance.applog;

import java.util.ArrayList;
import java.util.List;

public final class GameReportHelper {
    public static final List<String> events = new ArrayList<String>();

    private GameReportHelper() {
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency,
            boolean success, int amount) {
        if (AppLog.config != null) {
            events.add("purchase " + type + " " + name + " " + id + " " + num + " " + channel + " " + currency + " "
                    + success + " " + amount);
        }
    }

    public static void onEventRegister(String method, boolean success) {
        if (AppLog.config != null) {
            events.add("register " + method + " " + success);
        }
    }
}
