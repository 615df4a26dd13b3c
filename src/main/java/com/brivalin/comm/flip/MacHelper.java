package com.brivalin.comm.flip;

import android.app.Activity;

import com.brivalin.comm.util.MacUtils;

/**
 * The device's MAC address, as MacUtils gives it.
 */
public final class MacHelper {
	private MacHelper() {
	}

	/**
	 * Null when the MAC is not available, so callers must handle null.
	 */
	public static String getMacInfo(Activity activity) {
		return MacUtils.getMacAddress(activity);
	}
}
