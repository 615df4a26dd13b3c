/*
 * On click it opens a WebViewDialog tagged gologin on OneKeyLoginDialog's activity, then dismisses
 * the owning dialog.
 */
package com.jallatro.sdk.login;

import android.view.View;

/**
 * @属性 包访问权限
 * @功能 打开网页对话框
 */
final class OpenWebClickListener implements View.OnClickListener
{
	private OneKeyLoginDialog owner;
	OpenWebClickListener(OneKeyLoginDialog owner){
		this.owner = owner;
	}
	
  public final void onClick(View v)
  {
	new WebViewDialog(OneKeyLoginDialog.activity, "gologin", "".toString()).show();
	this.owner.dismiss();
  }
}
