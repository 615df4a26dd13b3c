package com.melvodor.timer.net;

/**
 * The reply that HttpClient hands to a ChannelProxy; the same bean as the real-name result.
 */
public class DownloadRequest extends com.melvodor.timer.callback.DownloadRequest {
	/**
	 * Adds nothing; getAge and toString come from the parent.
	 */
	public DownloadRequest(String body) {
		super(body);
	}
}
