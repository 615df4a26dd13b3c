/*
 * Validates the reset dialog's new and confirmed passwords, both trimmed. It either shows one
 * toast explaining the failure or submits the reset through the dialog's presenter with the stored
 * account and type.
 */
package com.jallatro.sdk.login;

import android.widget.Toast;

/**
 * @属性 包访问权限
 * @功能 校验两次输入的新密码并提交重置
 */
final class ConfirmPasswordTask
  implements Runnable
{
  private ConfirmClickListener owner;

  ConfirmPasswordTask(ConfirmClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    Toast toast;
    String newPassword = this.owner.owner.newPasswordEdit.getText().toString().trim();
    // Checks run in this order: either field empty, then a mismatch, then length. For example,
    // "abc12" typed twice passes the first two checks and fails the minimum length of 6.
    if ((newPassword.length() == 0) || (this.owner.owner.confirmPasswordEdit.getText().toString().trim().length() == 0))
    {
    	 toast = Toast.makeText(ResetPasswordDialog.activity, "新密码不能为空", Toast.LENGTH_LONG);
    }
    else
    {
      if (!newPassword.equals(this.owner.owner.confirmPasswordEdit.getText().toString().trim()))
      {
    	  toast = Toast.makeText(ResetPasswordDialog.activity, "密码不一致，请重新输入。", Toast.LENGTH_LONG);
      }
      else if ((this.owner.owner.confirmPasswordEdit.getText().toString().trim().length() >= 6) && (this.owner.owner.newPasswordEdit.getText().toString().trim().length() >= 6))
      {
        // On success no toast is shown, because the method returns before the shared toast.show()
        // call.
        this.owner.owner.presenter.registerAccount(this.owner.owner.account, this.owner.owner.newPasswordEdit.getText().toString().trim(), this.owner.owner.type);
        if ((this.owner.owner.progressDialog != null) && (!"".equals(this.owner.owner.progressDialog)))
        {
          this.owner.owner.progressDialog.show();
          return;
        }
        return;
      }
      else
      {
    	  toast = Toast.makeText(ResetPasswordDialog.activity, "密码长度小于6位。", Toast.LENGTH_LONG);
      }
    }
    toast.show();
  }
}
