package com.melvodor.timer.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jallatro.pay.util.ChannelProxy;
import com.jallatro.pay.util.PubUtils;

/**
 * Fetches baseUrl + url off the UI thread and hands the reply to the proxy on the UI thread.
 */
public class HttpClient {
	private final Handler handler;

	/**
	 * The context is not kept; replies go to the main looper.
	 */
	public HttpClient(Context context) {
		handler = new Handler(Looper.getMainLooper());
	}

	public void send(final String url, final String baseUrl, final ChannelProxy proxy) {
		new Thread(new Runnable() {
			public void run() {
				// An empty form is posted to baseUrl followed by url, with no separator put
				// between them.
				final String body = PubUtils.sendPost(baseUrl + url, "");
				handler.post(new Runnable() {
					public void run() {
						// A body that PubUtils.isEmpty reports goes out as the text "network
						// error" instead of a DownloadRequest.
						if (PubUtils.isEmpty(body)) {
							proxy.sendMessage("network error");
						} else {
							proxy.sendRequest(new DownloadRequest(body));
						}
					}
				});
			}
		}).start();
	}
}
