/*
 * Runs on the UI thread after a successful bind in the find-password flow. It closes and clears
 * the progress dialog, opens a non-cancelable OneKeyLoginDialog, resets step to -1, closes the
 * find-password dialog and shows a toast.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class BindSuccessTask implements Runnable {

    private LookForPwdDialog owner;

    BindSuccessTask(LookForPwdDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
            owner.progressDialog = null;
        }
        OneKeyLoginDialog dialog = new OneKeyLoginDialog(LookForPwdDialog.activity);
        dialog.setCancelable(false);
        dialog.show();
        // Resetting step to -1 means a later submit in this dialog is refused until a new code
        // request is made.
        owner.step = -1;
        owner.dismiss();
        Toast.makeText(LookForPwdDialog.activity, "\u7ED1\u5B9A\u6210\u529F", Toast.LENGTH_LONG).show();
    }
}
