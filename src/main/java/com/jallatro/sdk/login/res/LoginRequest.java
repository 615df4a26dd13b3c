package com.jallatro.sdk.login.res;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jallatro.pay.common.url.HttpRequester;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.LoginManager;

import org.json.JSONObject;

import java.util.Map;

/**
 * The one login endpoint, dispatched on the form field "mid". The form is posted off the UI
 * thread; the answer comes on the UI thread: onSuccess(body) for status "0", otherwise
 * onError(code, description).
 */
public final class LoginRequest {
	static final String LOGIN_URL = "http://login.gameportal.example/sdk/user/login.do";

	private LoginRequest() {
	}

	public static void requestLogin(final Context context, Map params, final LoginListener listener) {
		// gameid always leads the form; the caller's params follow it, encoded as UTF-8.
		final String form = "gameid=" + PubUtils.urlEncodeUTF(PubUtils.getGameID(context)) + "&"
				+ HttpRequester.form(params, "UTF-8");
		// Made before the thread starts, on the main looper, so the listener always runs on the UI
		// thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				// A null body means no reply; answer reports it as code -1.
				final String body = LoginManager.postForm(LOGIN_URL, form);
				handler.post(new Runnable() {
					public void run() {
						answer(body, listener);
					}
				});
			}
		}).start();
	}

	/**
	 * No reply and a body that isn't JSON both give code -1; only a parsed reply carries the
	 * server's own code.
	 */
	static void answer(String body, LoginListener listener) {
		if (body == null) {
			listener.onError(-1, "网络连接失败，请检查网络");
			return;
		}
		JSONObject json;
		try {
			json = new JSONObject(body);
		} catch (Exception e) {
			listener.onError(-1, "服务器返回数据异常");
			return;
		}
		// Any status but "0", a missing one too, goes to onError with the reply's code and
		// description.
		if ("0".equals(json.optString("status"))) {
			listener.onSuccess(body);
		} else {
			listener.onError(PubUtils.parseInt(json.optString("code")), json.optString("description"));
		}
	}
}
