/*
 * Back button of RealNameDialog: closes it, then calls onRealNameCancel on the listener if one is
 * set.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class RealNameBackClickListener implements View.OnClickListener {
    private RealNameDialog owner;

    RealNameBackClickListener(RealNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View s) {
        owner.dismiss();
        if (owner.listener != null) {
            owner.listener.onRealNameCancel();
        }
    }
}
