package com.melvodor.timer;

import android.app.Activity;

import com.jallatro.sdk.login.RealNameDialog;
import com.melvodor.timer.callback.TimeCallback;

/**
 * The anti-addiction object: drives RealNameTimer for today's play time and opens the real-name
 * screen; both report to the TimeCallback set with setRealNameListener.
 */
public class YsdkTimer {
	/** The timer's period; each tick counts one minute of play (RealNameTimer.addTime). */
	public static int tickMillis = 60000;
	static String accountId;
	static String roleId;
	static String age;
	/**
	 * running and paused are static, so they are shared by every YsdkTimer, and the static stop
	 * can see them.
	 */
	private static boolean running;
	/** Set by pause while the timer ran, so that resume starts it again. */
	private static boolean paused;
	protected final Activity activity;
	private TimeCallback listener;

	protected YsdkTimer(Activity activity) {
		this.activity = activity;
	}

	public static void setAccountId(String id) {
		accountId = id;
	}

	public static void setRoleId(String id) {
		roleId = id;
	}

	public static void setAge(String value) {
		age = value;
	}

	public void setRealNameListener(TimeCallback callback) {
		listener = callback;
	}

	/** Starts the daily timer: one tick a minute, each reported to the listener. */
	public void start() {
		// tickMillis is read here, so a change takes effect only at the next start or resume.
		RealNameTimer.getInstance(activity).start(tickMillis, tickMillis, listener);
		running = true;
	}

	/** Stops the daily timer if it runs; a paused timer stays stopped. */
	public static void stop() {
		// Cleared even when not running, so a stop during a pause keeps the next resume from
		// starting the timer.
		paused = false;
		if (running) {
			running = false;
			RealNameTimer.instance.stop();
		}
	}

	/**
	 * Same as showRealName.
	 */
	public void startRealNameCheck(String isOpenRealName) {
		showRealName(isOpenRealName);
	}

	/** Opens the real-name screen; "1" makes it mandatory. */
	public void showRealName(String flag) {
		RealNameDialog dialog = new RealNameDialog(activity, flag);
		// The dialog reports to the same TimeCallback as the timer.
		dialog.listener = listener;
		// The back key cannot dismiss it.
		dialog.setCancelable(false);
		dialog.show();
	}

	public void resume() {
		// Only a timer stopped by pause starts again; one never started, or stopped by stop, stays
		// off.
		if (paused) {
			paused = false;
			start();
		}
	}

	public void pause() {
		if (running) {
			// stop clears paused, so paused has to be set after it.
			stop();
			paused = true;
		}
	}
}
