/*
 * Writes debug lines to the Android log under one fixed tag, gated by a single static switch; text
 * that SdkHelper.isEmpty rejects is replaced by a fixed placeholder message.
 */
package com.melvodor.timer;

import android.util.Log;

/**
 * 本工具类用于输出调试日志
 * 此日志辅助调试，默认开启
 * 
 */
public final class LogUtil {
	private static final String TAG = "yreanl";
	//是否启用调试日志
	private static boolean enabled = true;

	/**
	 * The flag is static, so turning it off silences every later call in the process.
	 */
	public static void setEnabled(boolean state)
	{
		enabled = state;
	}

	private static void logInfo(String log)
	{
		if(enabled)
		{
			if (!SdkHelper.isEmpty(log))
			   Log.i(TAG, log);
			else
			   Log.i(TAG, "log is null");
		}
	}

	private static void logWarn(String log)
	{
		if(enabled)
		{
			if (!SdkHelper.isEmpty(log))
			   Log.w(TAG, log);
			else
			   Log.w(TAG, "log is null");
		}
	}
	
	public static void logVerbose(String log)
	{
		if(enabled)
		{
			if (!SdkHelper.isEmpty(log))
			   Log.v(TAG, log);
			else
			   Log.v(TAG, "log is null");
		}
	}

}
