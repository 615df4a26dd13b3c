package com.jallatro.permission.helper;

/**
 * The outcome of a permission request: onGranted(all granted or only some), onDenied(refused for
 * good, so that only the settings page can grant it).
 */
public interface PermissionListener {
	/**
	 * Can be called with false just before onDenied for the same request.
	 */
	void onGranted(boolean allGranted);

	void onDenied(boolean permanently);
}
