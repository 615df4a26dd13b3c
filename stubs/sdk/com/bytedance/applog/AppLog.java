/*
 * Stand-in for ByteDance AppLog (an ad-attribution service that cannot be had here).
 * init() keeps the settings; GameReportHelper reports only after it.
 */
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    static InitConfig config;

    private AppLog() {
    }

    /**
     * Ignored here; AppLog toggles its logging.
     */
    public static void setEnableLog(boolean enable) {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }
}
