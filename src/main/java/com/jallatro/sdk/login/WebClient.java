/*
 * Logs each link a page follows, tagged with the owner's origin, and loads it into the same
 * WebView; returning true keeps the system from handling the link itself.
 */
package com.jallatro.sdk.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivalin.comm.XLog;

/**
 * Keeps the pages of a WebViewDialog inside its WebView.
 */
final class WebClient extends WebViewClient {
	private final WebViewDialog owner;

	WebClient(WebViewDialog owner) {
		this.owner = owner;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		XLog.v(owner.origin + " page: " + url);
		view.loadUrl(url);
		return true;
	}
}
