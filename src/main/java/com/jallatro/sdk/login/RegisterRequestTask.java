package com.jallatro.sdk.login;

final class RegisterRequestTask implements Runnable {

    private RegisterDialog owner;

    RegisterRequestTask(RegisterDialog owner) {
        this.owner = owner;
    }

    /**
     * Registers with the trimmed field text, the values that were checked.
     */
    @Override
    public final void run() {

        owner.step = 3;
        owner.helper.registerAccount(owner.phoneEdit.getText().toString().trim(), owner.pwdEdit.getText().toString().trim(), owner.actionType);
    }
}
