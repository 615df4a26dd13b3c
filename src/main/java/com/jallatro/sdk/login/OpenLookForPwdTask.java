/*
 * UI-thread task that clears FindPasswordDialog's progress dialog and opens a ResetPasswordDialog
 * for the typed phone number with type lookforPWD. It then resets step to -1 and closes the find
 * dialog.
 */
package com.jallatro.sdk.login;

/**
 * @属性 包访问权限
 * @功能 关闭进度对话框，打开重置密码对话框
 */
final class OpenLookForPwdTask
  implements Runnable
{

  private FindPasswordDialog owner;

  OpenLookForPwdTask(FindPasswordDialog owner){
	this.owner=owner;
  }
  ;

  public final void run()
  {
    if (this.owner.progressDialog != null)
    {
      this.owner.progressDialog.dismiss();
      FindPasswordDialog.setProgressDialog(this.owner, null);
    }
    ResetPasswordDialog resetDialog = new ResetPasswordDialog(FindPasswordDialog.activity, this.owner.phoneEdit.getText().toString(), "lookforPWD");
    resetDialog.setCancelable(false);
    resetDialog.show();
    this.owner.step = -1;
    this.owner.dismiss();
  }
}
