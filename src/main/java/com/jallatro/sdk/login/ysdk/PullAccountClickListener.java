package com.jallatro.sdk.login.ysdk;

import android.content.DialogInterface;

import com.tencent.ysdk.api.YSDKApi;

final class PullAccountClickListener implements DialogInterface.OnClickListener {
    private AccountConflictDialog owner;

    PullAccountClickListener(AccountConflictDialog event) {
        this.owner = event;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        YsdkLoginManager.logChoice("选择使用拉起账号");
        if (!YSDKApi.switchUser(true)) {
                    YsdkLoginManager.logoutAndSwitch();
        }
    }
}
