package com.jallatro.pay.common.url;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a form, its values encoded in the given charset, and answers a Handler: okWhat with the
 * body on HTTP 200, failWhat with the status otherwise, errWhat with the error when the request
 * fails. Blocks: call it off the UI thread.
 */
public final class HttpRequester {
	private static final HttpRequester INSTANCE = new HttpRequester();

	private HttpRequester() {
	}

	public static HttpRequester getInstance() {
		return INSTANCE;
	}

	/**
	 * The handler gets exactly one message: okWhat for 200, errWhat below 0, failWhat for any
	 * other status, each with the reply text.
	 */
	public void request(Context context, Map params, String url, String charset, Handler handler, int okWhat,
			int failWhat, int errWhat) {
		StringBuilder reply = new StringBuilder();
		int status = post(params, url, charset, reply);
		handler.sendMessage(MessageFactory.createStringMessage(
				status == 200 ? okWhat : status < 0 ? errWhat : failWhat, reply.toString()));
	}

	/** The form body of the params, each value (null sent empty) encoded in the charset. */
	public static String form(Map params, String charset) {
		StringBuilder form = new StringBuilder();
		try {
			for (Object item : params.entrySet()) {
				Map.Entry field = (Map.Entry) item;
				Object value = field.getValue();
				// Keys are written raw and only values are encoded: {a="x y"} in UTF-8 gives
				// "a=x+y".
				form.append(form.length() == 0 ? "" : "&").append(field.getKey()).append('=')
						.append(URLEncoder.encode(value == null ? "" : value.toString(), charset));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// An unknown charset name throws IllegalArgumentException carrying that name.
			throw new IllegalArgumentException(charset, e);
		}
		return form.toString();
	}

	/**
	 * Posts the form and puts the body (HTTP 200), or a text for the failure, into reply. Returns
	 * the HTTP status, or -1 when no answer came.
	 */
	public static int post(Map params, String url, String charset, StringBuilder reply) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// 30 s to connect, 15 s for each read.
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(15 * 1000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
			OutputStream out = connection.getOutputStream();
			out.write(form(params, charset).getBytes(charset));
			out.close();
			int status = connection.getResponseCode();
			// A non-200 body is not read, and reply gets text such as "HTTP 404".
			if (status != 200) {
				reply.append("HTTP ").append(status);
				return status;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// The body is decoded in the same charset as the form.
			reply.append(body.toString(charset));
			return status;
		} catch (Exception e) {
			// Any exception, such as a bad URL or a timeout, gives -1 with the exception text in
			// reply.
			reply.append(String.valueOf(e));
			return -1;
		} finally {
			// The connection is always disconnected, also after an error.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
