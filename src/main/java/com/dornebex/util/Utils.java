/*
 * Thin helpers over PubUtils and Android. They give URL encoding, UTF-8 Base64, MD5, and a string
 * write to private SharedPreferences.
 */
package com.dornebex.util;

import android.content.Context;
import android.util.Base64;

import com.jallatro.pay.util.PubUtils;

import java.nio.charset.StandardCharsets;

/**
 * Encoding and storage helpers of the SH SDK.
 */
public final class Utils {
    private Utils() {
    }

    /** UTF-8 URL encoding; null gives "". */
    public static String toURLEncoded(String text) {
        return PubUtils.urlEncodeUTF(text);
    }

    public static String getBase64(String text) {
        // UTF-8 bytes, no line breaks: "ab" gives "YWI=". A null text throws.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String getMD5(String text) {
        return PubUtils.MD5(text);
    }

    public static void setSharedPreferences(String prefsName, String key, String value, Context context) {
        // commit writes synchronously and blocks the caller until the value is saved.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
