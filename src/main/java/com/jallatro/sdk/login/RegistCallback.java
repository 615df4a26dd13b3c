/*
 * RegistResultListener that only logs on success and does nothing on cancel. Its static regist
 * helper builds a LoginManager and forwards the user name, password, mobile number and code to
 * guestLogin with the given callback.
 */
package com.jallatro.sdk.login;

import android.content.Context;

import com.jallatro.pay.util.ChannelUtil;
import com.brivalin.comm.XLog;

public class RegistCallback implements RegistResultListener {
	private BindPhoneDialog owner;

	public RegistCallback() {
	}

	RegistCallback(BindPhoneDialog dialog) {
	}

	public static void regist(Context context, UserLoginCallback callback,
			String userName, String psw, String mobile, String vCode) {
		new LoginManager(context).guestLogin(userName, psw, mobile, vCode, callback);
	}

	private static void sendRegistCode(Context context, ChannelUtil presenter) {
		new LoginManager(context).loginByMac(presenter, "1");
	}

	@Override
	public final void onSuccess() {
		XLog.v("registSuccess");
	}

	@Override
	public final void onCancel() {
	}
}
