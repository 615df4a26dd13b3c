/*
 * Toast that RealNameDialog.onSuccess posts with runOnUiThread, shown in the dialog's activity.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class InfoSavedTask implements Runnable {

    private RealNameDialog owner;

    InfoSavedTask(RealNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "\u4FE1\u606F\u5DF2\u4FDD\u5B58", Toast.LENGTH_LONG).show();
    }
}
