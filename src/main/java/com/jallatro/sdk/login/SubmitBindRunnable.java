/*
 * Final binding step: it sets step 3 so the next success runs BindFailRunnable, then registers the
 * phone with the password stored under "accountPwd".
 */
package com.jallatro.sdk.login;

final class SubmitBindRunnable implements Runnable {
	private BindPhoneDialog dialog;

	SubmitBindRunnable(BindPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		this.dialog.step = 3;
		this.dialog.presenter.registerAccount(this.dialog.phoneInput.getText().toString(),
				LoginStateManager.getString("accountPwd"),
				this.dialog.bindType);
	}
}
