/*
 * Posted by RegisterDialog.onMessage. It closes the waiting dialog and sets it to null, then shows
 * the message as a toast in the shared activity.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class RegisterMessageTask implements Runnable {
    private final String message;

    private RegisterDialog owner;

    RegisterMessageTask(RegisterDialog owner, String msg) {
        this.owner = owner;
        this.message = msg;
    }

    @Override
    public final void run() {

        if (owner.waitingDialog != null) {
            owner.waitingDialog.dismiss();
            // Setting it to null makes the null-guarded shows in the send-code and submit handlers
            // skip it afterwards.
            owner.waitingDialog = null;
        }
        Toast.makeText(RegisterDialog.activity, message, Toast.LENGTH_LONG).show();
    }
}
