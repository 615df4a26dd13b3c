package com.jallatro.sdk.login.res;

import android.content.Context;

import com.jallatro.pay.util.PubUtils;

/**
 * Finds a layout of the host app's resources by name.
 */
public final class ResourceFinder {
	private ResourceFinder() {
	}

	public static int findLayout(Context context, String name) {
		return PubUtils.getIdentifier(context, name, "layout");
	}
}
