package com.dornebex.util;

/**
 * Builds the signed parameter's content: each value URL-encoded, joined with ",".
 */
public final class RSAUtils {
    private RSAUtils() {
    }

    /**
     * Example: {"a", "b"} gives "a,b", and an empty array gives "".
     */
    public static String getURLEncoded(String[] values) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            joined.append(i == 0 ? "" : ",").append(Utils.toURLEncoded(values[i]));
        }
        return joined.toString();
    }
}
