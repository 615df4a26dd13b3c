/*
 * Click handler for the conflict dialog's local-account button: it logs the choice and asks YSDK
 * to keep the local account.
 */
package com.jallatro.sdk.login.ysdk;

import android.content.DialogInterface;

import com.tencent.ysdk.api.YSDKApi;

final class LocalAccountClickListener implements DialogInterface.OnClickListener {
    private AccountConflictDialog owner;

    LocalAccountClickListener(AccountConflictDialog event) {
        this.owner = event;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        YsdkLoginManager.logChoice("选择使用本地账号");
        // switchUser(false) keeps the local account; if YSDK returns false, the code logs out and
        // tells the switch listener to switch user instead.
        if (!YSDKApi.switchUser(false)) {
            YsdkLoginManager.logoutAndSwitch();
        }
    }
}
