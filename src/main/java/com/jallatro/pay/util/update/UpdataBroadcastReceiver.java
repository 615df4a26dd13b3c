/*
 * Answers a download broadcast only for the download whose id is stored in the "downloadcomplete"
 * prefs. It then asks DownloadManager for the file and opens the package installer on it.
 */
package com.jallatro.pay.util.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * When the update download that DownloadHelper started completes, opens the installer on it.
 */
public class UpdataBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		// The defaults differ (-1 and -2), so a missing extra or a missing stored id never
		// matches.
		if (id != context.getSharedPreferences("downloadcomplete", Context.MODE_PRIVATE).getLong("refernece", -2)) {
			return;
		}
		Uri apk = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getUriForDownloadedFile(id);
		// No file for the id, for example after a failed download, means nothing is opened.
		if (apk == null) {
			return;
		}
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(apk, "application/vnd.android.package-archive");
		// A receiver's context is not an activity, so a new task is needed; the read grant lets
		// the installer open the content URI.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(install);
	}
}
