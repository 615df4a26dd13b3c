package com.dornebex.util;

/**
 * The MD5 of a text as 32 hex digits (Utils.getMD5).
 */
public final class MD5 {
    private MD5() {
    }

    /**
     * Delegates to Utils.getMD5, which calls PubUtils.MD5.
     */
    public static String getMD5(String text) {
        return Utils.getMD5(text);
    }
}
