package com.jallatro.sdk.login;

import android.view.View;
import android.widget.Toast;

/**
 * Stores that the bind prompt should no longer be shown and closes it.
 */
final class BindAlwaysHideClickListener implements View.OnClickListener {

	/** The dialog. */
	private BindBeforeDialog dialog = null;

	/**
	 * Instantiates a new bind always hide click listener.
	 * 
	 * @param dialog
	 *            the dialog
	 */
	BindAlwaysHideClickListener(BindBeforeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Toast.makeText(BindBeforeDialog.activity, "绑定系统将在很长时间无法为您提供服务，请妥善保管您的账号信息。",
				Toast.LENGTH_LONG).show();
		LoginStateManager.putString("bindType", "true");
		this.dialog.dismiss();
	}
}
