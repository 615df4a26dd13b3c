/*
 * Logs a note and closes the shared progress dialog through PubUtils.
 */
package com.jallatro.pay.util;

import com.brivalin.comm.XLog;

final class DismissDialogTask implements Runnable {

	@Override
	public final void run() {
		XLog.v("5秒钟已过，关闭dialog");
		PubUtils.closeProgressDialog();
	}

	
}
