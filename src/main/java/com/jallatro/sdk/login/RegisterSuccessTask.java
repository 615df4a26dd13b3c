/*
 * Final registration step: closes and clears the waiting dialog, opens a non-cancelable
 * OneKeyLoginDialog, resets step to -1, closes the registration dialog and shows a success toast.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class RegisterSuccessTask implements Runnable {

    private RegisterDialog owner;

    RegisterSuccessTask(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        if (owner.waitingDialog != null) {
            owner.waitingDialog.dismiss();
            owner.waitingDialog = null;
        }
        OneKeyLoginDialog laf = new OneKeyLoginDialog(RegisterDialog.activity);
        laf.setCancelable(false);
        laf.show();
        // With step back at -1, later onSuccess calls match no branch.
        owner.step = -1;
        owner.dismiss();
        Toast.makeText(RegisterDialog.activity, "注册成功", Toast.LENGTH_LONG).show();
    }
}
