/*
 * Checks the registration form on the UI thread and submits the code. The checks run in a fixed
 * order (code requested, phone, code, password), and the first failure shows its toast and stops.
 * The password is checked now but only sent later, when RegisterRequestTask runs after the code is
 * accepted.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

final class RegisterSubmitTask implements Runnable {
    private RegisterClickListener owner;

    RegisterSubmitTask(RegisterClickListener owner) {
       this.owner = owner;
    }

    @Override
    public final void run() {

        // step is 1 only after SendCodeClickListener has run. -1 (new or finished) and 2 or 3 (a
        // request in flight) are all refused.
        if (owner.owner.step != 1) {
            Toast.makeText(RegisterDialog.activity, "请先获取验证码。", Toast.LENGTH_LONG).show();
            return;
        }
        String phone = owner.owner.phoneEdit.getText().toString().trim();
        if (phone.length() == 0) {
            Toast.makeText(RegisterDialog.activity, "账号不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        String verify = owner.owner.verifyEdit.getText().toString().trim();
        if (verify.length() == 0) {
            Toast.makeText(RegisterDialog.activity, "验证码不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        String pwd = owner.owner.pwdEdit.getText().toString().trim();
        if (pwd.length() == 0) {
            Toast.makeText(RegisterDialog.activity, "密码不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        // Step 2 has to be set before pay, because RegisterDialog.onSuccess picks the next task
        // from step.
        owner.owner.step = 2;
        owner.owner.helper.pay(
                phone, verify, owner.owner.actionType);
        // StartCodeCountdownTask and RegisterMessageTask set waitingDialog to null, so this check
        // prevents a NullPointerException.
        if(owner.owner.waitingDialog != null && !"".equals(owner.owner.waitingDialog)) {
            owner.owner.waitingDialog.show();
        }
    }
}
