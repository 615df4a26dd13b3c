package com.dornebex.util;

import android.os.Handler;
import android.os.Looper;

import com.jallatro.pay.common.url.HttpRequester;
import com.jallatro.sdk.login.LoginManager;

import java.util.HashMap;

/**
 * Posts a form off the UI thread to SDKSettings.platformUrl (which 1) or healthUrl (which 2)
 * plus the path, and answers on the UI thread; safe to call from any thread.
 */
public final class AsyncHttp {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncHttp() {
    }

    public static void doPostAsync(int which, String path, HashMap<String, String> params, final ShHttpResponse response) {
        // Any which other than 1 goes to healthUrl.
        final String url = (which == 1 ? SDKSettings.platformUrl : SDKSettings.healthUrl) + path;
        // The form is built on the caller's thread, so later changes to params do not reach the
        // request.
        final String form = HttpRequester.form(params, "UTF-8");
        // start is posted before the thread begins, so on the main looper it always runs before
        // answer.
        MAIN.post(new Runnable() {
            public void run() {
                response.start();
            }
        });
        new Thread(new Runnable() {
            public void run() {
                // A null body is passed on, and answer reports it as a network failure.
                final String body = LoginManager.postForm(url, form);
                MAIN.post(new Runnable() {
                    public void run() {
                        response.answer(body);
                    }
                });
            }
        }).start();
    }
}
