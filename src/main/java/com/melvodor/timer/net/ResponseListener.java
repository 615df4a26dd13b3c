package com.melvodor.timer.net;

/**
 * Receives a reply (onRequest) or an error text (onMessage) from HttpClient through ChannelProxy.
 */
public interface ResponseListener {
	void onRequest(DownloadRequest request);

	void onMessage(String message);
}
