/*
 * Confirm button: posts RealNameSubmitTask to the activity's UI thread. The task reaches the
 * dialog through the package-visible owner field.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class RealNameConfirmClickListener implements View.OnClickListener {
    RealNameDialog owner;

    RealNameConfirmClickListener(RealNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.runOnUiThread(new RealNameSubmitTask(this));
    }
}
