package com.jallatro.sdk.login.res;

import android.content.Context;

import com.jallatro.pay.util.PubUtils;

/**
 * Finds a view id of the host app's resources by name.
 */
public final class ResourceIds {
	private ResourceIds() {
	}

	public static int getViewId(Context context, String name) {
		return PubUtils.getIdentifier(context, name, "id");
	}
}
