/*
 * Stand-in for Tencent YSDK's user listener (the YSDK sign-in service cannot be had here).
 */
package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);
}
