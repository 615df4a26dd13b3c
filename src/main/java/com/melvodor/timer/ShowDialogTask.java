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
        // Each show queues another dismissal without cancelling earlier ones. An older timer can
        // close a dialog shown again less than 3 seconds ago.
        SdkHelper.mainHandler.postDelayed(SdkHelper.dismissTask, 3000L);
    }
}
