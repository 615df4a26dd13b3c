package com.brivalin.comm;

import android.os.Handler;
import android.os.Message;

import com.jallatro.pay.util.PubUtils;

/**
 * Message 101 resets today's per-account counter to 0, then starts the guest login timing with the
 * callback in msg.obj.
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
			int ttcount1=0;
			// Key is the date plus account id, so the count is kept per account per day.
			XoSdk.setIntValue(PubUtils.getDate()+"_"+XoSdk.get_accountid(), ttcount1);
			sdk.guestLoginTime(PubUtils.getDate()+"_"+XoSdk.get_accountid(), (XoLoginCallBack) msg.obj);
		}
		super.handleMessage(msg);
	}
}
