package com.jallatro.pay.gwweixin.util;

import android.content.Context;
import android.os.Handler;

import com.jallatro.pay.common.url.HttpRequester;

import java.util.HashMap;

/**
 * Asks the backend about an order and answers a Handler: okWhat with the body, failWhat or
 * errWhat with the failure. Blocks: call it off the UI thread.
 */
public final class OrderQueryManager {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final OrderQueryManager INSTANCE = new OrderQueryManager();

	private OrderQueryManager() {
	}

	public static OrderQueryManager getInstance() {
		return INSTANCE;
	}

	public void query(Context context, HashMap<String, String> params, String url, String charset, Handler handler,
			int okWhat, int failWhat, int errWhat) {
		StringBuilder reply = new StringBuilder();
		// Only 200 counts as success. A negative status goes to errWhat, and any other status, for
		// example 404, goes to failWhat.
		int status = HttpRequester.post(params, url, charset, reply);
		Logger.printLine("order query: " + status + " " + reply);
		// The body text is sent in every case, so the failure handlers receive the reply as well.
		handler.sendMessage(MessageFactory.createMessageWithText(
				status == 200 ? okWhat : status < 0 ? errWhat : failWhat, reply.toString()));
	}
}
