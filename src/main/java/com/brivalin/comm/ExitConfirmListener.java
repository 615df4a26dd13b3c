/*
 * Dialog button handler that calls PermissionHelper.openSettings on XoSdk.mActivity, then finishes
 * that activity and ends the process with System.exit(0).
 */
package com.brivalin.comm;

import android.content.DialogInterface;

import com.jallatro.permission.helper.PermissionHelper;

final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {

    ExitConfirmListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionHelper.openSettings(XoSdk.mActivity);
        XoSdk.mActivity.finish();
        System.exit(0);
    }
}
