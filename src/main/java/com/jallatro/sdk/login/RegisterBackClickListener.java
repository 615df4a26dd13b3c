/*
 * Back button of the registration dialog: shows a non-cancelable LoginDialog, then dismisses the
 * registration dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class RegisterBackClickListener implements View.OnClickListener {
    private RegisterDialog owner;
    RegisterBackClickListener(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View s) {
        LoginDialog laf = new LoginDialog(RegisterDialog.activity);
        laf.setCancelable(false);
        laf.show();
        owner.dismiss();
    }
}
