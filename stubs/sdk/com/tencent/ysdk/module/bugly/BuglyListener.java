/*
 * Stand-in for Tencent YSDK's crash-report listener (the YSDK sign-in service cannot be had here).
 */
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();
}
