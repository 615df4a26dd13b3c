/*
 * Toggles the saved-account drop-down under the account field. On first use it builds the adapter,
 * list view and popup, stores them in LoginDialog's static fields and shows it. Later clicks hide
 * or reshow that same popup, tracked by the static popupShowing flag. With no saved accounts it
 * shows a hint toast instead, at most once per three seconds.
 */
package com.jallatro.sdk.login;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 自动显示之前登陆的账号选项事件监听
 */
final class AccountDropDownListener implements View.OnClickListener {

    private LoginDialog dialog;

    AccountDropDownListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        if (this.dialog.accountList.size() > 0) {
            if (LoginDialog.popupWindow == null) {
                // If popupWindow is null but an adapter is still set, this click does nothing.
                if (LoginDialog.adapter == null) {
                    LoginDialog.adapter = new AccountListAdapter(this.dialog,
                            LoginDialog.activity);
                    LoginDialog.listView = new ListView(
                            LoginDialog.activity);
                    // The popup matches the account field's width; -2 is the wrap-content height
                    // value.
                    LoginDialog.popupWindow = new PopupWindow(
                            LoginDialog.listView,
                            this.dialog.accountEdit.getWidth(), -2);
                    LoginDialog.listView
                            .setAdapter(LoginDialog.adapter);
                    LoginDialog.popupWindow
                            .showAsDropDown(this.dialog.accountEdit);
                    LoginDialog.popupShowing = true;
                    return;
                }
            } else {
                if (LoginDialog.popupShowing) {
                    if (LoginDialog.popupWindow != null) {
                        LoginDialog.popupWindow.dismiss();
                    }
                    LoginDialog.popupShowing = false;
                    return;
                }

                if (!LoginDialog.popupShowing) {
                    if (LoginDialog.popupWindow != null) {
                        LoginDialog.popupWindow
                                .showAsDropDown(this.dialog.accountEdit);
                    }
                    LoginDialog.popupShowing = true;
                    return;
                }

            }

        } else {
            LoginDialog.popupShowing = false;
            // For example, a click 2500 ms after the last hint returns silently, while one at 3001
            // ms shows the toast and resets the timer.
            if (System.currentTimeMillis() - this.dialog.lastAccountTipTime <= 3000) {
                return;
            }
            this.dialog.lastAccountTipTime = System.currentTimeMillis();
            NoAccountToast nToast = new NoAccountToast(this);
            LoginDialog.activity.runOnUiThread(nToast);
        }
    }
}
