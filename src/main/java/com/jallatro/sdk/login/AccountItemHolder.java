/*
 * Holds the text and delete-button views of one recycled drop-down row, so getView need not look
 * them up again.
 */
package com.jallatro.sdk.login;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 账号列表项的视图
 */
final class AccountItemHolder {
	private AccountListAdapter adapter;
	TextView accountText;
	ImageButton deleteButton;

	AccountItemHolder(AccountListAdapter account) {
	}

	final void setIds(int id) {
		this.accountText.setId(id);
		this.deleteButton.setId(id);
	}
}
