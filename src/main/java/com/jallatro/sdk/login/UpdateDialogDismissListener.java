/*
 * Click handler that closes the owning ConfirmDialog, with or without an UpdateListener present in
 * owner.callback.
 */
package com.jallatro.sdk.login;

import android.view.View;

import com.jallatro.pay.util.update.UpdateListener;

final class UpdateDialogDismissListener implements View.OnClickListener {
    private ConfirmDialog owner;

    UpdateDialogDismissListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.callback != null) {
            UpdateListener listener = owner.callback;
            ConfirmDialog dialog = owner;
        }
        owner.dismiss();
    }
}
