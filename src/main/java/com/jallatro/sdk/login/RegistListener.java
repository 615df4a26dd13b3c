/*
 * Extra register listener set by ResetPasswordDialog; onSuccess writes a log line and onCancel
 * does nothing.
 */
package com.jallatro.sdk.login;

import com.brivalin.comm.XLog;

/**
 * @属性 包访问权限
 * @功能 重置密码，注册监听部分函数实现
 */
final class  RegistListener	implements  RegistResultListener
{
	private ResetPasswordDialog owner;
	RegistListener(ResetPasswordDialog owner){
	}
	;
  public final void onSuccess()
  {
    XLog.v("registSuccess");
  }

  public final void onCancel()
  {
  }
}
