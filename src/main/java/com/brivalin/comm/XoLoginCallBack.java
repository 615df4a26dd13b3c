package com.brivalin.comm;

import com.jallatro.sdk.login.UserBean;

/**
 * The game's login callback: loginSuccess with the logged-in user, or loginFail with a message.
 */
public interface XoLoginCallBack {
	void loginSuccess(UserBean bean);

	void loginFail(String msg);
}
