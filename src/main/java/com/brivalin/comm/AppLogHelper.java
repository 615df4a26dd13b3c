/*
 * Wraps the AppLog analytics SDK behind static methods that all read one stored Activity.
 * getInstance must run first to record that Activity, because initAppLog and both report methods
 * use it. Each of these methods acts only when PubUtils reports a positive app id for that
 * Activity. initAppLog starts the SDK only in the process whose name equals the package name, so
 * any other process of the app skips init.
 */
package com.brivalin.comm;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.jallatro.pay.util.PubUtils;

import java.util.List;

public final class AppLogHelper {
	
	private static AppLogHelper instance;
	private static Activity activity;
	
	/**
	 * Overwrites the shared Activity on every call, even when the singleton already exists, so the
	 * static methods always use the most recent caller's Activity.
	 */
	public static AppLogHelper getInstance(Activity activity) {
		AppLogHelper.activity = activity;
		if (instance == null) {
			instance = new AppLogHelper();
		}
		return instance;
	}
	
	/**
	 * Scans the running processes for the entry whose pid matches this process. It returns null if
	 * nothing matches or if the lookup throws.
	 */
	private static String getProcessName(Context cxt) {
		String packageName = null;
		try {
			int pid = android.os.Process.myPid();
			ActivityManager am = (ActivityManager) cxt
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> runningApps = am
					.getRunningAppProcesses();

			for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
				if (procInfo.pid == pid) {
					packageName = procInfo.processName;
				}
			}

			return packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageName;
	}
	
	public static void initAppLog() {
		try {
			if(PubUtils.getTTiaoAppID(activity) > 0) {
				InitConfig config = new InitConfig(PubUtils.getTTiaoAppID(activity) + "", PubUtils.getAppID(activity));
	            config.setUriConfig(0);
	            String packageName = activity.getPackageName();
	            String processName = getProcessName(activity);
	            if(packageName.equals(processName)) {
	            	AppLog.setEnableLog(false);
	            	config.setEnablePlay(true);
	            	AppLog.init(activity, config);
	            }
	            XLog.v("is tt app");
			} else {
				XLog.v("is man app");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A paymentType of "1" is reported with the Alipay label, and any other value is reported with
	 * the WeChat label. The count is fixed at 1 and the currency at CNY.
	 */
	public static void reportPurchase(String orderId, String productId, String price, String paymentType, int state){
		if(PubUtils.getTTiaoAppID(activity) > 0) {
			GameReportHelper.onEventPurchase(
	                orderId,
	                productId,
	                price,
	                1,
	                paymentType.equals("1") ? "支付宝" : "微信",
	                "CNY",
	                true,
	                state
	        );
		}
	}
	
	public static void reportRegister() {
		if(PubUtils.getTTiaoAppID(activity) > 0) {
			GameReportHelper.onEventRegister("mobile", true);
		}
	}
}
