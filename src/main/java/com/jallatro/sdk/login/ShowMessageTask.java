/*
 * Shows a message from the find-password flow as a toast, after closing the progress dialog and
 * setting it to null so it is not dismissed twice.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class ShowMessageTask
        implements Runnable {

    private final String message;
    private LookForPwdDialog owner;

    ShowMessageTask(LookForPwdDialog owner, String msg) {
        this.owner = owner;
        this.message = msg;
    }

    @Override
    public final void run() {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
            owner.progressDialog = null;
        }
        Toast.makeText(LookForPwdDialog.activity, message, Toast.LENGTH_LONG).show();
    }
}
