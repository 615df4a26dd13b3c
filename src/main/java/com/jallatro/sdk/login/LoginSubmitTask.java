/*
 * Validates the find-password form and submits phone plus verification code through the
 * LookForPwdDialog's presenter. owner.owner is that dialog, reached through the submit click
 * listener. Every failed check falls through to the single toast at the end, each with its own
 * message.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.widget.Toast;

final class LoginSubmitTask implements Runnable {

    private LookForPwdSubmitClickListener owner;

    LoginSubmitTask(LookForPwdSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Activity activity;
        String message;
        // A code must have been requested first (step 1). Any other value, such as the -1 that
        // BindSuccessTask sets, gets the first prompt.
        if (owner.owner.step != 1) {
            activity = LookForPwdDialog.activity;
            message = "\u8BF7\u5148\u83B7\u53D6\u9A8C\u8BC1\u7801\u3002";
        } else {
            String phone = owner.owner.phoneEdit.getText().toString().trim();
            // The phone is trimmed, so input made only of spaces counts as empty.
            if (phone.length() == 0) {
                activity = LookForPwdDialog.activity;
                message = "\u8D26\u53F7\u4E0D\u80FD\u4E3A\u7A7A";
            } else {
                String verify = owner.owner.verifyEdit.getText().toString().trim();
                if (verify.length() != 0) {
                    // Step 2 is set before pay, so any result handled for this call sees that the
                    // code was submitted.
                    owner.owner.step = 2;
                    owner.owner.presenter.pay(phone, verify, owner.owner.mode);
                    if(owner.owner.progressDialog!=null && !"".equals(owner.owner.progressDialog)){
                        owner.owner.progressDialog.show();
                    }
                    // Returning here skips the toast, which is only for failed checks.
                    return;
                }
                activity = LookForPwdDialog.activity;
                message = "\u9A8C\u8BC1\u7801\u4E0D\u80FD\u4E3A\u7A7A";
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
