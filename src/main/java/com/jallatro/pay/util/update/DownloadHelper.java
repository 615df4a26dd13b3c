/*
 * Queues an APK download through the system DownloadManager for an UpdateInfo and records the
 * queued id in shared preferences.
 */
package com.jallatro.pay.util.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

public final class DownloadHelper 
{

	private static DownloadHelper INSTANCE = new DownloadHelper();
	private static  String DOWNLOAD_DIR = Environment.getExternalStorageDirectory()+"/xoupdate";
	
	private static DownloadHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * The file is named after the title plus ".apk", may use Wi-Fi or mobile data including
	 * roaming, and shows a notification while running and after completion.
	 */
	private static void startDownload(UpdateInfo info, Context context) {
	
		DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(info.getUrl());
		String name = info.getTitle();
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setShowRunningNotification(true);
		request.setTitle(name);
		request.setVisibleInDownloadsUi(true);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
		request.setAllowedOverRoaming(true);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setMimeType("application/vnd.android.package-archive");
		request.allowScanningByMediaScanner();
		request.setDestinationInExternalFilesDir(context,DOWNLOAD_DIR,name + ".apk");
		long id = dm.enqueue(request);
		
	    // Each call registers another receiver for every DownloadManager completion broadcast;
	    // none is unregistered here.
	    context.registerReceiver(new UpdataBroadcastReceiver(), 
	               new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	    
		// Stores the queued id under "refernece", the ad id under "adid" and the URL in the
		// "downloadcomplete" preferences, each with its own synchronous commit.
		SharedPreferences spf = context.getSharedPreferences("downloadcomplete",
					Context.MODE_PRIVATE);
		spf.edit().putLong("refernece",id).commit();
		spf.edit().putString("adid",info.getAdId()).commit();
		spf.edit().putString("", info.getUrl()).commit();
	}
	
	
}
