/*
 * Lets ordinary links load inside the WebView and hands links with the weixin:, alipayqr: or
 * alipays: schemes to whichever installed app handles them. Opening that app pauses the activity,
 * so the next resume in PayInterfaceActivity is an even one and triggers the order query.
 */
package com.jallatro.pay.gwweixin.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.jallatro.pay.gwweixin.util.Logger;

final class PayWebViewClient extends WebViewClient{
		private PayInterfaceActivity activity;
		PayWebViewClient(PayInterfaceActivity activity){
			this.activity = activity;
		}
		
		@Override
		public final void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

		}

		@Override
		public final void onPageStarted(WebView view, String url,
								  Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public final void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Load errors are only logged. The page visibility does not change and no result code
			// is posted.
			Logger.printLine("-------------errorCode1--------------"
					+ errorCode);

		}

		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {

			Logger.printLine("---->url111:" + url);
			if (url.startsWith("weixin:") || url.startsWith("alipayqr:") || url.startsWith("alipays:")) { // 如果是微信或支付宝协议
				try {
					Logger.logDebug("启动微信客户端", "-------");
					// The spinner is closed before the user leaves for the external app.
					activity.dismissProgress();
					Intent i = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					activity.startActivity(i);

				} catch (ActivityNotFoundException e) {
					Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
					activity.finish();
				}

				// Returning true stops the WebView from trying to load the scheme itself.
				return true;
			} else {
				Logger.logDebug("http", "-------");
				// The default return value lets the WebView load the page itself.
				return super.shouldOverrideUrlLoading(view, url);
			}
		}

	}
