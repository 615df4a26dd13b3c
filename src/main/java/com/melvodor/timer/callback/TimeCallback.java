package com.melvodor.timer.callback;

/**
 * Reports of the anti-addiction object: today's play time and the real-name check's outcome.
 */
public interface TimeCallback {
	void onRealNameCancel();

	void onRealNameFail();

	void onRealNameSuccess(DownloadRequest request);

	/**
	 * msPlayedToday is in milliseconds: 90 minutes is 5400000.
	 */
	void onTimeUpdate(int msPlayedToday);
}
