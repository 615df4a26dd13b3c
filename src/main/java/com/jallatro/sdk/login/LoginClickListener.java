/*
 * Checks the trimmed account and password, showing a toast and stopping if either is empty.
 * Otherwise it starts the login through channelUtil and shows the waiting dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;
import android.widget.Toast;

/**
 * 登陆按钮事件监听
 */
final class LoginClickListener implements View.OnClickListener {
	private LoginDialog dialog;

	LoginClickListener(LoginDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		String account = dialog.accountEdit.getText().toString().trim();
		String pwd = dialog.pwdEdit.getText().toString().trim();
		if (account.length() == 0) {
			Toast.makeText(LoginDialog.activity, "账号不能为空", Toast.LENGTH_LONG).show();
			return;
		}

		if (pwd.length() == 0) {
			Toast.makeText(LoginDialog.activity, "密码不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		// LoginDialog is the listener given to ChannelUtil; its onSuccess and onMessage paths both
		// close this waiting dialog.
		dialog.channelUtil.login(dialog.accountEdit.getText().toString()
				.trim(), dialog.pwdEdit.getText().toString().trim());
		if ((dialog.loadingDialog != null)
				&& (!"".equals(dialog.loadingDialog))) {
			dialog.loadingDialog.show();
		}
	}
}
