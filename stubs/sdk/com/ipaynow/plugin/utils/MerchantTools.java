/*
 * Stand-in for the ipaynow plugin's helpers (a payment service that cannot be had here).
 */
package com.ipaynow.plugin.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class MerchantTools {
    private MerchantTools() {
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
