/*
 * Extra register listener installed by LookForPwdDialog; success only writes a log line and cancel
 * does nothing.
 */
package com.jallatro.sdk.login;

import com.brivalin.comm.XLog;

/**
 * @属性 包访问权限
 * @功能 注册监听函数实现，成功后log日志输出
 */
final class LookForPwdRegistCallback
  implements RegistResultListener
{
	private LookForPwdDialog owner;
	LookForPwdRegistCallback(LookForPwdDialog owner){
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
