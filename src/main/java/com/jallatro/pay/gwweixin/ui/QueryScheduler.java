/*
 * Runs on the executor thread started by PayInterfaceActivity. It only starts a new Timer that
 * runs QueryTask three seconds later, so the query begins about three seconds after the resume.
 */
package com.jallatro.pay.gwweixin.ui;

import java.util.HashMap;
import java.util.Timer;

final class QueryScheduler implements Runnable{
	final PayInterfaceActivity activity;
	private final HashMap params;

	QueryScheduler(PayInterfaceActivity activity, HashMap params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public final void run() {
		System.out.println("---start--"+System.currentTimeMillis());
		QueryTask task = new QueryTask(this, params);
		Timer timer = new Timer();
		timer.schedule(task, 3000);
	}
}
