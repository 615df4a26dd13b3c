package com.jallatro.permission.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's own page in the system settings, where refused permissions can be granted.
 */
public final class PermissionHelper {
	private PermissionHelper() {
	}

	public static void openSettings(Activity activity) {
		// The package URI names this app, so the details page shows its permissions.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", activity.getPackageName(), null));
		// NEW_TASK opens the settings page as a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
