/*
 * Sends the order query from the Timer thread through OrderQueryManager, with the activity's
 * resultHandler as the reply target. The codes 4, 5 and 6 are the message codes PayResultHandler
 * switches on: 4 carries the reply, while 5 and 6 both end with -1.
 */
package com.jallatro.pay.gwweixin.ui;

import com.jallatro.pay.gwweixin.PayConfig;
import com.jallatro.pay.gwweixin.util.OrderQueryManager;

import java.util.HashMap;
import java.util.TimerTask;

final class QueryTask extends TimerTask{
	private final HashMap params;
	private QueryScheduler scheduler;
	
	QueryTask(QueryScheduler scheduler,HashMap params){
		this.scheduler = scheduler;
		this.params = params;
	}
	@Override
	public final void run() {
		System.out.println("---end--"+System.currentTimeMillis());
		OrderQueryManager.getInstance().query(scheduler.activity, params, PayConfig.verifyUrl, PayConfig.utf8Charset, scheduler.activity.resultHandler, 4, 5, 6);
	}
}
