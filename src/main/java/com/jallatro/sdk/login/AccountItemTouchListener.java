/*
 * On any touch of a saved-account row, closes the drop-down and clears the shared popup state, so
 * the next drop-down click rebuilds it. It then fills the account and password fields from the
 * stored "account|password" entry.
 */
package com.jallatro.sdk.login;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击登陆过的账号选项后
 */
final class AccountItemTouchListener implements View.OnTouchListener {
	private AccountListAdapter adapter;
	private final String account;

	AccountItemTouchListener(AccountListAdapter adapter, String account) {
		this.adapter = adapter;
		this.account = account;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		LoginDialog.popupWindow.dismiss();
		LoginDialog.popupWindow = null;
		LoginDialog.adapter = null;
		LoginDialog.listView = null;
		LoginDialog.popupShowing = false;

		this.adapter.dialog.accountEdit.setText(AccountListAdapter.splitAccount(
				this.account, 0));
		this.adapter.dialog.pwdEdit.setText(AccountListAdapter.splitAccount(
				this.account, 1));

		return true;
	}
}
