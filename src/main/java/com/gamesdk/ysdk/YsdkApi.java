package com.gamesdk.ysdk;

import android.app.Activity;

import com.melvodor.timer.YsdkTimer;

/**
 * The one anti-addiction object, as XoSdk holds it under ysdkApi (and ysdk).
 */
public final class YsdkApi extends YsdkTimer {
	private static YsdkApi instance;

	private YsdkApi(Activity activity) {
		super(activity);
	}

	/**
	 * The first activity passed builds the one instance; later calls ignore their argument.
	 */
	public static YsdkApi getInstance(Activity activity) {
		if (instance == null) {
			instance = new YsdkApi(activity);
		}
		return instance;
	}
}
