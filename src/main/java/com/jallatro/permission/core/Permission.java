package com.jallatro.permission.core;

import android.Manifest;

/**
 * The run-time permission groups the SDK asks for.
 */
public final class Permission {
	/**
	 * Each group is an array, so several groups can be passed to PermissionHelper.permission
	 * together.
	 */
	public static final String[] STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	public static final String[] PHONE = { Manifest.permission.READ_PHONE_STATE };

	private Permission() {
	}
}
