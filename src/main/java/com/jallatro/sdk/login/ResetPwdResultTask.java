/*
 * Handles a reset-password result message: closes and clears the progress dialog, opens a
 * non-cancelable LoginDialog, and shows the message as a toast.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class ResetPwdResultTask implements Runnable {

    private ResetPasswordDialog owner;
    private final String mMsg;

    ResetPwdResultTask(ResetPasswordDialog owner, String msg) {
        this.owner = owner;
        mMsg = msg;
    }

    @Override
    public final void run() {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
            // Setting it to null keeps a second result from dismissing the same dialog again.
            owner.progressDialog = null;
        }
        LoginDialog ld = new LoginDialog(ResetPasswordDialog.activity);
        ld.setCancelable(false);
        ld.show();
        Toast.makeText(ResetPasswordDialog.activity, mMsg, Toast.LENGTH_LONG).show();
    }
}
