/*
 * Description link: posts OpenRealNameDescTask to the UI thread. The task uses owner to find the
 * activity.
 */
package com.jallatro.sdk.login;

import android.view.View;

final class RealNameDescClickListener implements View.OnClickListener {
    RealNameDialog owner;

    RealNameDescClickListener(RealNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View s) {
        owner.activity.runOnUiThread(new OpenRealNameDescTask(this));
    }
}
