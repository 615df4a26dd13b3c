/*
 * Closes the description dialog when its back image is tapped; it changes no other state.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class RealNameDescCloseListener implements View.OnClickListener {
    private RealNameDescDialog owner;

    RealNameDescCloseListener(RealNameDescDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
