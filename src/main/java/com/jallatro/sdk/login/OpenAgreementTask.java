/*
 * Posts ShowAgreementTask to the UI thread of OneKeyLoginDialog's activity, so the agreement page
 * opens on that thread.
 */
package com.jallatro.sdk.login;

/**
 * @属性 包访问权限
 * @功能 在UI线程中显示用户协议
 */
final class OpenAgreementTask implements Runnable
{
	private AgreementClickListener owner;
	OpenAgreementTask(AgreementClickListener owner){
	}
	
  public final void run()
  {
	  OneKeyLoginDialog.activity.runOnUiThread(new ShowAgreementTask(this));
  }
}
