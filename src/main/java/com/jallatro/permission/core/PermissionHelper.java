/*
 * Collects permission names into the builder and reports at once through the listener when every
 * one is already held. Otherwise it adds a RequestFragment under FRAGMENT_TAG carrying the wanted
 * names, the listener and the constant flag, and that fragment asks and reads the answer. The
 * fragment removes itself once the outcome is final; in constant mode it stays in place to ask
 * again for the refused names only.
 */
package com.jallatro.permission.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jallatro.permission.helper.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for run-time permissions through Activity.requestPermissions, from a headless fragment that
 * receives the answer: with(activity).constantRequest().permission(...).request(listener).
 * constantRequest asks again while a permission is refused but not for good.
 */
public final class PermissionHelper {
	public static final String FRAGMENT_TAG = "jallatro_permission";
	private final Activity activity;
	private final List<String> permissions = new ArrayList<String>();
	private boolean constant;

	private PermissionHelper(Activity activity) {
		this.activity = activity;
	}

	public static PermissionHelper with(Activity activity) {
		return new PermissionHelper(activity);
	}

	public PermissionHelper constantRequest() {
		constant = true;
		return this;
	}

	/**
	 * Flattens every group in order; a name given twice is kept twice.
	 */
	public PermissionHelper permission(String[]... groups) {
		for (String[] group : groups) {
			for (String name : group) {
				permissions.add(name);
			}
		}
		return this;
	}

	/**
	 * Stops at the first name not granted; with no groups, or only empty ones, it returns true.
	 */
	public static boolean hasPermissions(Context context, String[]... groups) {
		for (String[] group : groups) {
			for (String name : group) {
				if (context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	public void request(PermissionListener listener) {
		String[] wanted = permissions.toArray(new String[0]);
		// With nothing wanted, or all of it held, the listener hears onGranted(true) and no
		// fragment is added.
		if (hasPermissions(activity, wanted)) {
			listener.onGranted(true);
			return;
		}
		RequestFragment fragment = new RequestFragment();
		fragment.wanted = wanted;
		fragment.listener = listener;
		fragment.constant = constant;
		activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
	}

	/** Asks once it is attached and hands the answer to the listener. */
	public static final class RequestFragment extends Fragment {
		String[] wanted = new String[0];
		PermissionListener listener;
		boolean constant;

		@Override
		public void onCreate(Bundle state) {
			super.onCreate(state);
			setRetainInstance(true);
			// The request code is fixed at 1, and the result handler does not look at it.
			requestPermissions(wanted, 1);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
			boolean anyGranted = false;
			boolean forGood = false;
			List<String> refused = new ArrayList<String>();
			for (int i = 0; i < names.length; i++) {
				if (results[i] == PackageManager.PERMISSION_GRANTED) {
					anyGranted = true;
				} else {
					refused.add(names[i]);
					// A refused name with no rationale to show counts as refused for good, and one
					// such name sets forGood for the whole answer.
					forGood |= !shouldShowRequestPermissionRationale(names[i]);
				}
			}
			if (refused.isEmpty()) {
				finish();
				listener.onGranted(true);
				return;
			}
			if (anyGranted) {
				listener.onGranted(false);
			}
			// Example in constant mode with two names, one granted and one refused with a
			// rationale: onGranted(false), then onDenied(false), then a new request for the
			// refused name alone, with the fragment left in place.
			if (constant && !forGood) {
				listener.onDenied(false);
				requestPermissions(refused.toArray(new String[0]), 1);
				return;
			}
			finish();
			listener.onDenied(forGood);
		}

		private void finish() {
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
