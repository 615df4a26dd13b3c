/*
 * Handles a successful password reset: closes and clears the progress dialog, shows a success
 * toast, then opens a non-cancelable LoginDialog.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class ResetSuccessTask implements Runnable {

    private ResetPasswordDialog owner;

    ResetSuccessTask(ResetPasswordDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
            owner.progressDialog = null;
        }
        Toast.makeText(ResetPasswordDialog.activity, "\u91CD\u7F6E\u6210\u529F", Toast.LENGTH_LONG).show();
        LoginDialog ld = new LoginDialog(ResetPasswordDialog.activity);
        ld.setCancelable(false);
        ld.show();
    }
}
