package com.jallatro.sdk.login.ysdk;

import android.app.Activity;

import com.brivalin.comm.XLog;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

/**
 * Receives YSDK's login notices: a login logs in to the SDK's backend with its record
 * (YsdkLoginManager.loginWithRecord); a failed one logs out of YSDK. Opened from QQ or WeChat with another
 * account, it asks which to keep (getUserIp); with none logged in here, it asks for a new login.
 */
final class YsdkCallbackListener implements UserListener, BuglyListener {
	private final Activity activity;

	YsdkCallbackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void OnLoginNotify(UserLoginRet ret) {
		XLog.v("ysdk login: " + ret);
		// Only ret 0 logs in to the backend; every other code ends the YSDK session.
		if (ret.ret == 0) {
			YsdkLoginManager.getInstance(activity).loginWithRecord();
		} else {
			YsdkLoginManager.logoutAndSwitch();
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		XLog.v("ysdk wakeup: " + ret.flag);
		// OTHER_ACCOUNT asks which account to keep and NEED_LOGIN logs out; every other flag goes
		// on with the stored record.
		if (ret.flag == WakeupRet.OTHER_ACCOUNT) {
			YsdkLoginManager.getInstance(activity).getUserIp();
		} else if (ret.flag == WakeupRet.NEED_LOGIN) {
			YsdkLoginManager.logoutAndSwitch();
		} else {
			YsdkLoginManager.getInstance(activity).loginWithRecord();
		}
	}

	@Override
	public String OnCrashExtMessageNotify() {
		return "";
	}
}
