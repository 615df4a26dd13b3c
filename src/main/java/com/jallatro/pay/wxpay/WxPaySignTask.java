/*
 * Signs the order parameters off the main thread and launches the payment plugin with them.
 * doInBackground builds the sorted query and posts it to the sign service. onPostExecute then runs
 * on the main thread: it dismisses the loading view, URL-encodes the reserved field and calls pay
 * with a PayResultReceiver bound to this task.
 */
package com.jallatro.pay.wxpay;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ipaynow.plugin.utils.MerchantTools;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.LoginManager;
import com.brivalin.comm.XLog;

import java.net.URLEncoder;

public final class WxPaySignTask extends AsyncTask {
    WxPayManager manager;

    @Override
    protected final Object doInBackground(Object... arg) {
        return buildSignedParams();
    }

    @Override
    protected final void onPostExecute(Object o) {
        String param = (String) o;
        manager.loading.dismiss();
        //当商户保留域有中文时，需要使用保留域中文部分按照URL方式encode编码。
        String encodeStr = (String) manager.params.get("mhtReserved");
        // The raw reserved value is replaced by its URL-encoded form wherever it appears in the
        // string; an empty or null value leaves the string unchanged.
        if (!TextUtils.isEmpty(encodeStr)) {
            if (param.contains(encodeStr))
                param = param.replace(encodeStr, URLEncoder.encode(encodeStr));
        }
        manager.plugin.setMiniProgramEnv(1)
                .setCustomLoading(manager.loading)
                .setCallResultReceiver(new PayResultReceiver(this))
                .pay(param);
    }

    private String buildSignedParams() {
        // Added here, after submitOrder filled the rest, so the channel type is part of the signed
        // query.
        manager.params.put("payChannelType", manager.payChannelType);
        String query = WxPayManager.buildQueryString(manager.params, true, false);
        XLog.v(query);
        String sign = LoginManager.postForm("http://pay-server.example/PayServer/NowWXpay/ySIpaynowSignService.do",
                "paydata=" + MerchantTools.urlEncode(query) + "&gameid=" + PubUtils.getGameID(WxPayManager.hostActivity)
                        + "&channelid=" + PubUtils.getAppID(WxPayManager.hostActivity)
                        + "&payChannelType=" + manager.payChannelType);
        // The server response is appended after an '&' to the sorted query, whose values are not
        // URL-encoded.
        return query + "&" + sign;
    }

    /**
     * Repeats the steps of onPostExecute for an already signed string.
     */
    private void launchPay(String s) {
        manager.loading.dismiss();
        //当商户保留域有中文时，需要使用保留域中文部分按照URL方式encode编码。
        String encodeStr = (String) manager.params.get("mhtReserved");
        if (!TextUtils.isEmpty(encodeStr)) {
            if (s.contains(encodeStr))
                s = s.replace(encodeStr, URLEncoder.encode(encodeStr));
        }
        manager.plugin.setMiniProgramEnv(1)
                .setCustomLoading(manager.loading)
                .setCallResultReceiver(new PayResultReceiver(this))
                .pay(s);
    }

    public WxPaySignTask(WxPayManager manager) {
        super();
        this.manager = manager;
    }
}
