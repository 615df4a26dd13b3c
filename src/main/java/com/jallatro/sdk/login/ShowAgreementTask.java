/*
 * Opens a WebViewDialog tagged gologin on OneKeyLoginDialog's activity, showing the fixed user
 * agreement page.
 */
package com.jallatro.sdk.login;

/**
 * @属性 包访问权限
 * @功能 显示相应的协议
 */
final class ShowAgreementTask implements Runnable
{
	private OpenAgreementTask owner;
	ShowAgreementTask(OpenAgreementTask owner){
	}
	
  public final void run()
  {
    new WebViewDialog(OneKeyLoginDialog.activity, "gologin", "http://agreement.example/GameServer/user_agreement.html").show();
  }
}
