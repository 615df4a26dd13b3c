package com.dornebex.util;

import android.util.Log;

/**
 * The SH SDK's log, under the tag "SHLog".
 */
public final class SHLog {
    private SHLog() {
    }

    /**
     * Always info level, always under the tag "SHLog".
     */
    public static void i(String msg) {
        Log.i("SHLog", msg);
    }
}
