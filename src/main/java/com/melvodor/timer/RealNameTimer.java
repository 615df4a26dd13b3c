package com.melvodor.timer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.melvodor.timer.callback.TimeCallback;

import java.util.Timer;

/**
 * Singleton timer that accumulates per-day usage in milliseconds in the "ys_realname_time"
 * preferences, keyed by a date string.
 */
public final class RealNameTimer {
	private int count;
	private static Context appContext;
	private TimeCallback listener;
	
	static RealNameTimer instance;
	
	private Timer timer;
	private static SharedPreferences prefs;
	/**
	 * Today's date; TimerHandler renews it on each tick, so a process running past midnight adds
	 * to the new day's key.
	 */
	static String key = SdkHelper.getTodayDate();
	static Handler handler = new TimerHandler();
	
	/**
	 * Needs getInstance to have run first, since appContext is null before that.
	 */
	public static int getTime(String key){
		if(prefs == null){
			prefs = appContext.getSharedPreferences("ys_realname_time",Context.MODE_PRIVATE);
		}
		return prefs.getInt(key, 0);
	}

	public static RealNameTimer getInstance(Activity context) {
		// Only the application context is kept, so a finished activity is not held.
		appContext = context.getApplicationContext();
		if(instance == null){
			instance = new RealNameTimer();
			prefs = appContext.getSharedPreferences("ys_realname_time",
					Context.MODE_PRIVATE);
		}
		return instance;
	}

	// 取消定时器
	public final void stop() {
		// Throws if start was never called or stop already ran.
		timer.cancel();
		timer = null;
	}

	// 开启定时器
	public final void start(int delay, int during, TimeCallback cb) {
		// A second start is ignored, keeping the first callback and schedule.
		if (timer != null) {
			LogUtil.logVerbose("timer is not null");
			return;
		}
		listener = cb;
		timer = new Timer();
		CheckTask ct = new CheckTask(this);
		timer.schedule(ct, delay, during);
	}

	// 累加一分钟；当天首次记录时清除昨天的记录
	public final void addTime(String today, int time) {
		if(prefs == null){
			prefs = appContext.getSharedPreferences("ys_realname_time",Context.MODE_PRIVATE);
		}
		int todayTime = getTime(today);
		prefs.edit().putInt(today, todayTime+60000).commit();
		if(todayTime <= 0){
			LogUtil.logVerbose("before:" +  SdkHelper.getYesterdayDate());
			prefs.edit().remove(SdkHelper.getYesterdayDate()).commit();
		}
	}

	public final int reportTime() {
		int todayTime = getTime(key);
		if(listener != null){
			listener.onTimeUpdate(todayTime);
		}
		return todayTime;
	}

}
