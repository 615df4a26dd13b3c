package com.melvodor.timer;

import android.app.Activity;
import android.app.ProgressDialog;

final class ShowDialogTask implements Runnable
{
    private final Activity activity;
    private final String message;
    
    ShowDialogTask(final Activity activity, final String s) {
        this.activity = activity;
        this.message = s;
    }
    
    @Override
    public final void run() {
        if (SdkHelper.progressDialog == null) {
            SdkHelper.progressDialog = new ProgressDialog(this.activity);
        }
        SdkHelper.progressDialog.setMessage(this.message);
        SdkHelper.progressDialog.show();
        // A new show drops the dismissal an earlier show queued, so each message gets its 3 seconds.
        SdkHelper.mainHandler.removeCallbacks(SdkHelper.dismissTask);
        SdkHelper.mainHandler.postDelayed(SdkHelper.dismissTask, 3000L);
    }
}
