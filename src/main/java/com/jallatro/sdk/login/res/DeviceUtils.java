/*
 * Reads and writes string values in one private preferences file, and checks email text against a
 * pattern.
 */
package com.jallatro.sdk.login.res;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * The saved login values, in the "xo_login" preferences that LoginStateManager uses too.
 */
public final class DeviceUtils {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	private DeviceUtils() {
	}

	public static String getString(Context context, String key, String def) {
		return context.getSharedPreferences("xo_login", Context.MODE_PRIVATE).getString(key, def);
	}

	public static void saveString(Context context, String key, String value) {
		context.getSharedPreferences("xo_login", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static boolean isValidEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}
}
