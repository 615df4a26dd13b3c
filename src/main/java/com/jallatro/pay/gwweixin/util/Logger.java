/*
 * Thin wrappers over System.out and android.util.Log that write only while the static enabled flag
 * is true. The flag starts false, so by default every call is a no-op.
 */
package com.jallatro.pay.gwweixin.util;

import android.text.TextUtils;
import android.util.Log;

public final class Logger {
    /**
     * A boxed Boolean read through booleanValue(), so setting it to null would make every logging
     * call throw NullPointerException.
     */
    private static Boolean enabled = Boolean.valueOf(false);

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private Logger() {
    }

    /**
     * Checks the input with TextUtils.isEmpty, so both a null and an empty string print the
     * literal word "null" instead of a blank line.
     */
    public static void printLine(String text) {
        if (enabled.booleanValue()) {
            if (TextUtils.isEmpty(text)) {
                System.out.println("null");
            } else {
                System.out.println(text);
            }
        }
    }

    private static void logVerbose(String tag, String msg) {
        if (enabled.booleanValue()) {
            Log.v(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (enabled.booleanValue()) {
            Log.i(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (enabled.booleanValue()) {
            Log.d(tag, msg);
        }
    }

    private static void logWarn(String tag, String msg) {
        if (enabled.booleanValue()) {
            Log.w(tag, msg);
        }
    }

    private static void logError(String tag, String msg) {
        if (enabled.booleanValue()) {
            Log.e(tag, msg);
        }
    }

    /**
     * The WithError variants hand the Throwable to Log, which appends its stack trace after the
     * message. Apart from that they follow the same enabled gate as the plain methods.
     */
    private static void logVerboseWithError(String tag, String msg, Throwable tr) {
        if (enabled.booleanValue()) {
            Log.v(tag, msg, tr);
        }
    }

    private static void logInfoWithError(String tag, String msg, Throwable tr) {
        if (enabled.booleanValue()) {
            Log.i(tag, msg, tr);
        }
    }

    private static void logDebugWithError(String tag, String msg, Throwable tr) {
        if (enabled.booleanValue()) {
            Log.d(tag, msg, tr);
        }
    }

    private static void logWarnWithError(String tag, String msg, Throwable tr) {
        if (enabled.booleanValue()) {
            Log.w(tag, msg, tr);
        }
    }

    private static void logErrorWithError(String tag, String msg, Throwable tr) {
        if (enabled.booleanValue()) {
            Log.e(tag, msg, tr);
        }
    }
}
