/*
 * Keeps an app id, app name and channel string in the private "appinfo" SharedPreferences file.
 * The save method writes all three together, and each getter reads one value back, falling back to
 * 10008, "game" or "xo" when nothing is stored.
 */
package com.brivalin.comm;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppInfoPrefs {
	private static final String PREF_NAME = "appinfo";
	private static final String KEY_APP_ID = "appid"; 
	private static final String KEY_APP_NAME = "appname";
	private static final String KEY_APP_CHANNEL = "appchannel";
	
	private static int getAppId(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_APP_ID, 10008);
	}
	private  static void saveAppInfo(Context context, int appid, String appName, String flag) {
		SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(KEY_APP_ID, appid);
		editor.putString(KEY_APP_NAME, appName);
		editor.putString(KEY_APP_CHANNEL, flag);
		// commit() writes synchronously and blocks the calling thread until the three values are
		// on disk together.
		editor.commit();
	}
	
	private static String getAppName(Context context){
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_APP_NAME, "game");
	}
	
	private static String getAppChannel(Context context){
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_APP_CHANNEL, "xo");
	}
	
}
