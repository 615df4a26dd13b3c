/*
 * Shows a backend message as a toast in the RealNameDialog's activity. RealNameDialog.onMessage
 * posts it and also reports failure to the listener.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class RealNameMessageTask implements Runnable {

    private final String message;
    private RealNameDialog owner;

    RealNameMessageTask(RealNameDialog owner, String msg) {
        this.owner = owner;
        this.message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity, message, Toast.LENGTH_LONG).show();
    }
}
