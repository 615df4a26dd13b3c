/*
 * Validates the bind submission and sends it on the UI thread.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class BindSubmitRunnable implements Runnable {
	private BindSubmitClickListener submitter = null;

	BindSubmitRunnable(BindSubmitClickListener submitter) {
		this.submitter = submitter;
	}

	@Override
	public final void run() {
		// Only allowed after a code request has set step to 1; otherwise it shows a blank toast
		// and sends nothing.
		if (this.submitter.owner.step != 1) {
			Toast.makeText(BindPhoneDialog.activity, "", Toast.LENGTH_LONG).show();
		} else {
			String phone = this.submitter.owner.phoneInput.getText().toString().trim();
			// The input is trimmed first, so "  " counts as empty and shows the empty-account
			// toast.
			if (phone.length() == 0)
				Toast.makeText(BindPhoneDialog.activity, "账号不能为空", Toast.LENGTH_LONG).show();
			else {
				String vCode = this.submitter.owner.verifyInput.getText().toString().trim();
				if (vCode.length() == 0)
					Toast.makeText(BindPhoneDialog.activity, "验证码不能为空", Toast.LENGTH_LONG).show();
				else {
					// Set before the request so the dialog's onSuccess routes the result to
					// SubmitBindRunnable.
					this.submitter.owner.step = 2;
					this.submitter.owner.presenter.pay(phone, vCode, this.submitter.owner.bindType);
					if ((this.submitter.owner.loadingDialog != null)
							&& (!"".equals(this.submitter.owner.loadingDialog)))
						this.submitter.owner.loadingDialog.show();
				}
			}
		}
	}
}
