/*
 * Verify-code button handler: it requires a non-empty trimmed account, then requests a code
 * through the presenter using the dialog's bindType.
 */
package com.jallatro.sdk.login;

import android.view.View;
import android.widget.Toast;

import com.brivalin.comm.XLog;

final class BindVerifyCodeClickListener implements View.OnClickListener {
	private BindPhoneDialog dialog = null;

	BindVerifyCodeClickListener(BindPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		XLog.v("ys_bind_verify_btn");
		String account = this.dialog.phoneInput.getText().toString().trim();
		if (account.length() == 0) {
			Toast.makeText(BindPhoneDialog.activity, "账号不能为空", Toast.LENGTH_LONG).show();
		} else {
			// Set before sending so the success callback starts the countdown through
			// CodeSentRunnable.
			this.dialog.step = 1;
			this.dialog.presenter.sendVerifyCode(account, this.dialog.bindType);
			if ((this.dialog.loadingDialog != null)
					&& (!"".equals(this.dialog.loadingDialog)))
				this.dialog.loadingDialog.show();
		}
	}
}
