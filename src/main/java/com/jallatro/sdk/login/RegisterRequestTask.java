package com.jallatro.sdk.login;

final class RegisterRequestTask implements Runnable {

    private RegisterDialog owner;

    RegisterRequestTask(RegisterDialog owner) {
        this.owner = owner;
    }

    /**
     * Registers with the untrimmed field text, unlike the trimmed values that were checked.
     */
    @Override
    public final void run() {

        owner.step = 3;
        owner.helper.registerAccount(owner.phoneEdit.getText().toString(), owner.pwdEdit.getText().toString(), owner.actionType);
    }
}
