package com.jallatro.net;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Posts a form with OkHttp; the answer reaches the Callback off the UI thread. Null values are
 * sent empty.
 */
public final class HttpClient {
	private static final OkHttpClient CLIENT = new OkHttpClient();

	private HttpClient() {
	}

	public static void request(String url, Map params, Callback callback) {
		FormBody.Builder form = new FormBody.Builder();
		for (Object item : params.entrySet()) {
			Map.Entry field = (Map.Entry) item;
			// Keys go through String.valueOf. Null values are sent as "", and others as their
			// toString.
			form.add(String.valueOf(field.getKey()), field.getValue() == null ? "" : field.getValue().toString());
		}
		// enqueue returns at once, and failures reach the callback's onFailure.
		CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
	}
}
