/*
 * Full-screen dialog that loads a URL into a WebView with JavaScript, script-opened windows and
 * DOM storage enabled, and with a WebClient tied to this dialog. The view is set up and the URL
 * loaded in onCreate, so the page starts loading when the dialog is first created for showing. The
 * back layout gets a ForgotPwdNextClickListener.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;

/**
 * @属性 公共
 * @功能 加载网页
 */
 public final class WebViewDialog extends Dialog
{
	 /**
	  * Static, so each new instance replaces the activity that every instance uses for layout and
	  * view lookups.
	  */
	 static Activity activity;
  private LinearLayout backLayout;
  private WebView webView;
  private String url;
  /**
   * Tag given by the caller, such as gologin or forpwd; this class only stores it.
   */
  String origin;

  public WebViewDialog(Activity activity, String origin, String url)
  {
	super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog", "style"));
    WebViewDialog.activity = activity;
    this.url = url;
    this.origin = origin;
  }

  /**
   * Does the same WebView setup that onCreate performs inline; it needs webView, which is only
   * assigned in onCreate.
   */
  private void setupWebView()
  {
    this.webView.setWebViewClient(new WebClient(this));
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setDomStorageEnabled(true);
  }
  private void attachWebClient()
  {
    this.webView.setWebViewClient(new WebClient(this));
  }
  private void enableWebSettings()
  {
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setDomStorageEnabled(true);
  }

 protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(ResourceFinder.findLayout(activity, "activity_account_help"));
    this.backLayout = ((LinearLayout)findViewById(ResourceIds.getViewId(activity, "ys_account_help_back")));
    this.webView = ((WebView)findViewById(ResourceIds.getViewId(activity, "ys_account_help_webview")));
    this.webView.setWebViewClient(new WebClient(this));
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setDomStorageEnabled(true);
    this.webView.loadUrl(this.url);
    this.backLayout.setOnClickListener(new ForgotPwdNextClickListener(this));
  }
}
