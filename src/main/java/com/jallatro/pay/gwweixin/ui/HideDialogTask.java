/*
 * Runs on the UI thread when the payment timeout fires, hiding the spinner and showing the payment
 * WebView, which starts out hidden.
 */
package com.jallatro.pay.gwweixin.ui;

import android.view.View;

final class HideDialogTask implements Runnable{
	private PayTimeoutTask task;
	
	HideDialogTask(PayTimeoutTask task){
		this.task = task;
	}
	
	@Override
	public final void run() {
		task.activity.dismissProgress();
		task.activity.webView.setVisibility(View.VISIBLE);
	}
}
