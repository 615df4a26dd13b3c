package com.dornebex.util;

import android.app.Activity;
import android.content.Context;

import com.dornebex.common.utils.ProgressDialogUtils;

import org.json.JSONObject;

/**
 * The answer of an AsyncHttp request, on the UI thread. With an activity it shows the loading
 * text until the answer comes (onSuccess dismisses it itself). The reply {"code", "msg", "data"}
 * is split: code 0 gives the data's JSON text, another code the message for the player.
 */
public abstract class ShHttpResponse {
    private final Context context;
    private final String loadingText;

    public ShHttpResponse(Context context, String loadingText) {
        this.context = context;
        this.loadingText = loadingText;
    }

    /**
     * Only an Activity context gets a loading dialog; other contexts show nothing.
     */
    void start() {
        if (context instanceof Activity) {
            ProgressDialogUtils.show((Activity) context, loadingText);
        }
    }

    /**
     * Error codes are -1 for no body and -2 for an unreadable reply or a missing code. Both
     * dismiss the loading dialog first.
     */
    void answer(String body) {
        if (body == null) {
            ProgressDialogUtils.dismiss();
            onError(-1, "网络连接失败，请检查网络");
            return;
        }
        try {
            JSONObject reply = new JSONObject(body);
            int code = reply.getInt("code");
            JSONObject data = reply.optJSONObject("data");
            // Code 0 with no data object gives "{}", and another code with no msg gives "". An
            // exception thrown inside onSuccess is also caught and reported as -2.
            onSuccess(code, code != 0 ? reply.optString("msg") : data == null ? "{}" : data.toString());
        } catch (Exception e) {
            ProgressDialogUtils.dismiss();
            onError(-2, "服务器返回数据异常");
        }
    }

    public abstract void onSuccess(int code, String msg);

    public abstract void onError(int code, String msg);
}
