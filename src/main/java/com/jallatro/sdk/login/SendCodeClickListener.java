/*
 * Send-code button of the registration dialog. It requires a non-empty trimmed phone, sets step 1,
 * asks ChannelUtil to send a verification code, and shows the waiting dialog while the request is
 * in progress.
 */
package com.jallatro.sdk.login;

import android.view.View;
import android.widget.Toast;

import com.brivalin.comm.XLog;

final class SendCodeClickListener implements View.OnClickListener {
    private RegisterDialog owner;
    SendCodeClickListener(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View s) {
        XLog.v("ys_register_verify_btn");
        String phone = owner.phoneEdit.getText().toString().trim();
        if (phone.length() == 0) {
			Toast.makeText(owner.activity, "账号不能为空", Toast.LENGTH_LONG).show();
			return;
		}

        // Set before the request, so RegisterDialog.onSuccess reads step 1 and starts the
        // countdown.
        owner.step = 1;
        owner.helper.sendVerifyCode(phone, owner.actionType);
        // Skipped once a task has set waitingDialog to null.
        if(owner.waitingDialog != null && !"".equals(owner.waitingDialog)) {
            owner.waitingDialog.show();
        }
    }
}
