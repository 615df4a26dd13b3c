/*
 * Calls the Alipay SDK's payV2 with the order string from the pay server, on the thread that runs
 * this task. It then posts the result map as message 1 to the payment's handler, so the listener
 * is called on the handler's thread.
 */
package com.jallatro.pay.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.brivalin.comm.XLog;

import java.util.Map;

final class AlipaySdkPayTask implements Runnable {

	
	private AlipayPayment payment;
	private final String payData;
	
	AlipaySdkPayTask(final AlipayPayment payment, final String payData){
		this.payment = payment;
		this.payData = payData;
	}
	
	public final void run() {
		PayTask alipay = new PayTask(payment.activity);
		XLog.v(payData);
		// payV2 blocks until the SDK returns, which is why this runs off the main thread; true
		// asks the SDK to show its loading view.
		Map<String, String> result = alipay.payV2(payData, true);
		XLog.v(result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payment.handler.sendMessage(msg);
    }
}
