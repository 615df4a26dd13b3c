/*
 * Back action of the find-password dialog: shows a non-cancelable LoginDialog, then dismisses the
 * find-password dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class LoginCancelClickListener implements View.OnClickListener {

    private LookForPwdDialog owner;

    LoginCancelClickListener(LookForPwdDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LoginDialog ld = new LoginDialog(LookForPwdDialog.activity);
        ld.setCancelable(false);
        ld.show();
        owner.dismiss();
    }
}
