/*
 * Back button of ResetPasswordDialog: it opens a new non-cancelable LoginDialog on the shared
 * activity, then dismisses the reset dialog that owns this listener.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * @属性	包访问权限
 * @功能	返回登陆对话框
 */
final class  BackClickListener implements View.OnClickListener
{
	  /**
	   * 当前类中调用该类的外部类对象
	   */
	private ResetPasswordDialog owner;
	  BackClickListener(ResetPasswordDialog owner)
	  {
		this.owner = owner;
	  }

	  public final void onClick(View v)
	  {
		LoginDialog loginDialog = new LoginDialog(ResetPasswordDialog.activity);
	    loginDialog.setCancelable(false);
	    loginDialog.show();
	    this.owner.dismiss();
	  }
}
