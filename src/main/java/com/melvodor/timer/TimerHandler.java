/*
 * Handles timer ticks: refreshes the day key, adds a minute to that day's stored total, then
 * reports the total.
 */
package com.melvodor.timer;

import android.os.Handler;
import android.os.Message;

final class TimerHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			RealNameTimer.key = SdkHelper.getTodayDate();
			LogUtil.logVerbose(RealNameTimer.key +"="+ RealNameTimer.getTime(RealNameTimer.key));
			// Relies on getInstance having run first, since instance is set only there.
			RealNameTimer.instance.addTime(RealNameTimer.key, 60 * 1000);
			RealNameTimer.instance.reportTime();
			break;
		}
		super.handleMessage(msg);
	}

}
