package com.brivalin.comm;

import android.os.Handler;
import android.os.Message;

import com.jallatro.pay.util.PubUtils;

/**
 * Message 101 adds one tick (XoSdk.updateTime ms) to today's per-account counter, then checks the
 * guest play time with the callback in msg.obj.
 */
final class GuestLoginHandler extends Handler{

	private XoSdk sdk;
	
	GuestLoginHandler(XoSdk sdk)
	{
		this.sdk = sdk;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 101) {
			// Key is the date plus account id, so the count is kept per account per day.
			XoSdk.setIntValue(PubUtils.getDate()+"_"+XoSdk.get_accountid(), XoSdk.updateTime);
			sdk.guestLoginTime(PubUtils.getDate()+"_"+XoSdk.get_accountid(), (XoLoginCallBack) msg.obj);
		}
		super.handleMessage(msg);
	}
}
