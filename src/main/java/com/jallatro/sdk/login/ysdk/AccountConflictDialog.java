/*
 * Runnable that, run on the UI thread, shows an AlertDialog asking whether to keep the local
 * account or the account that launched the app; each button's listener then asks YSDK to switch.
 */
package com.jallatro.sdk.login.ysdk;

import android.app.AlertDialog;

final class AccountConflictDialog implements Runnable {
    YsdkLoginManager owner;

    AccountConflictDialog(YsdkLoginManager ysdkLoginManager) {
        this.owner = ysdkLoginManager;
    }

    @Override
    public final void run() {
        // Uses the static activity stored by YsdkLoginManager.getInstance, so getInstance must
        // have been called before this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(YsdkLoginManager.activity);
        builder.setTitle("异账号提示");
        builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
        builder.setPositiveButton("本地账号", new LocalAccountClickListener(this));
        builder.setNeutralButton("拉起账号", new PullAccountClickListener(this));
        builder.show();
    }
}
