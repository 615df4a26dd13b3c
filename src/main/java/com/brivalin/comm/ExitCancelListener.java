/*
 * Dialog button handler that finishes XoSdk.mActivity and then ends the whole process with
 * System.exit(0).
 */
package com.brivalin.comm;

import android.content.DialogInterface;

final class ExitCancelListener implements android.content.DialogInterface.OnClickListener {

    ExitCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        XoSdk.mActivity.finish();
        System.exit(0);
    }
}
