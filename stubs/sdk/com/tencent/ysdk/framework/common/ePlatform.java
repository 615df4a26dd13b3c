/*
 * Stand-in for Tencent YSDK's platform enum (the YSDK sign-in service cannot be had here).
 * Only the members that the SDK calls.
 */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    None(0), QQ(1), WX(2);

    private final int value;

    ePlatform(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
