/*
 * Register button: posts RegisterSubmitTask to the UI thread. An exception thrown while posting is
 * printed rather than propagated.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
    RegisterDialog owner;

    RegisterClickListener(RegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View s) {
        try {
            owner.activity.runOnUiThread(new RegisterSubmitTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
