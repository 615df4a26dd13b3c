/*
 * Timer task that, on each scheduled run, signals RealNameTimer's handler to process one tick.
 */
package com.melvodor.timer;

import android.os.Message;

import java.util.TimerTask;

final class CheckTask extends TimerTask {
	private RealNameTimer owner;
	CheckTask(RealNameTimer timer){}
	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 1;
		// Code 1 is the only message code TimerHandler acts on.
		RealNameTimer.handler.sendMessage(msg);
	}
}
