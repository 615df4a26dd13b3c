package com.hm.util.xo;

import com.jallatro.pay.util.PubUtils;

/**
 * Holds the game's AppKey from xo.config and signs platform requests with it.
 */
public final class SignUtil {
	private static String appKey = "";

	private SignUtil() {
	}

	public static void setAppKey(String key) {
		// Null becomes "", so sign never appends the text "null".
		appKey = key == null ? "" : key;
	}

	/** MD5 of the text followed by the AppKey. */
	static String sign(String text) {
		return PubUtils.MD5(text + appKey);
	}
}
