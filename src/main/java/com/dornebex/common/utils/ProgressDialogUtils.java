package com.dornebex.common.utils;

import android.app.Activity;

import com.melvodor.timer.SdkHelper;

/**
 * The SH SDK's loading text, shown with SdkHelper's progress dialog.
 */
public final class ProgressDialogUtils {
    private ProgressDialogUtils() {
    }

    public static void show(Activity activity, String text) {
        SdkHelper.showProgressDialog(activity, text);
    }

    /**
     * Takes no activity; it closes whatever dialog SdkHelper holds.
     */
    public static void dismiss() {
        SdkHelper.dismissProgressDialog();
    }
}
