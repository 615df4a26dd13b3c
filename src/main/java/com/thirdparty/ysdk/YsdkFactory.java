package com.thirdparty.ysdk;

import android.app.Activity;

import com.gamesdk.ysdk.YsdkApi;

/**
 * Makes the anti-addiction object; there is one per process.
 */
public final class YsdkFactory {
	private YsdkFactory() {
	}

	public static YsdkApi create(Activity activity) {
		// Nothing is cached here; YsdkApi.getInstance decides whether the object is shared.
		return YsdkApi.getInstance(activity);
	}
}
