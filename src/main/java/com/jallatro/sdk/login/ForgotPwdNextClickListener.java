/*
 * Handles the WebViewDialog's next button. It closes the web view and then opens either the
 * find-password dialog or the one-key login dialog, depending on the origin the WebViewDialog was
 * given.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class ForgotPwdNextClickListener
        implements View.OnClickListener {

    private WebViewDialog owner;

    ForgotPwdNextClickListener(WebViewDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
        try {
            // Only the exact string "forpwd" leads to FindPasswordDialog. A null or different
            // origin opens OneKeyLoginDialog, because "forpwd".equals(null) is false.
            if (!"forpwd".equals(owner.origin)) {
                OneKeyLoginDialog loginDialog = new OneKeyLoginDialog(WebViewDialog.activity);
                loginDialog.setCancelable(false);
                loginDialog.show();
            } else {
                FindPasswordDialog dialog = new FindPasswordDialog(WebViewDialog.activity);
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
