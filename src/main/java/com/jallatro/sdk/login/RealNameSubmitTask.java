/*
 * Checks the real-name form on the UI thread. An empty trimmed name, then an empty trimmed ID
 * number, each stops with a toast. Otherwise the values go to helper.sendRequest and the waiting
 * dialog is shown until onSuccess or onMessage closes it.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class RealNameSubmitTask implements Runnable {
    private RealNameConfirmClickListener owner;

    RealNameSubmitTask(RealNameConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String name = owner.owner.nameEdit.getText().toString().trim();
        String idcard = owner.owner.idEdit.getText().toString().trim();
        if (name.length() == 0) {
            Toast.makeText(owner.owner.activity, "\u59D3\u540D\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_LONG).show();
            return;
        }

        if (idcard.length() == 0) {
            Toast.makeText(owner.owner.activity, "\u8EAB\u4EFD\u8BC1\u4FE1\u606F\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_LONG).show();
            return;
        }

        // The values are already trimmed, so the request carries no leading or trailing spaces.
        owner.owner.helper.sendRequest(name, idcard);
        owner.owner.waitingDialog.show();
    }
}
