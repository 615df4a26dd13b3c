/*
 * Sets step 3 and registers the account with the raw phone text, the "accountPwd" value from
 * LoginStateManager, and the dialog's mode.
 */
package com.jallatro.sdk.login;

final class LoginWithPasswordTask implements Runnable {

    private LookForPwdDialog owner;

    LoginWithPasswordTask(LookForPwdDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.step = 3;
        owner.presenter.registerAccount(owner.phoneEdit.getText().toString(), LoginStateManager.getString("accountPwd"), owner.mode);
    }
}
