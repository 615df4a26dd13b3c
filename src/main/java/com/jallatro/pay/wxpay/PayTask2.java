package com.jallatro.pay.wxpay;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ipaynow.plugin.utils.MerchantTools;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.LoginManager;
import com.brivalin.comm.XLog;

import java.net.URLEncoder;

public final class PayTask2 extends AsyncTask {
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
        manager.params.put("payChannelType", manager.payChannelType);
        String s = WxPayManager.buildQueryString(manager.params, true, false);
        XLog.v(s);
        String s1 = LoginManager.postForm("http://pay-server.example/PayServer/NowWXpay/ySIpaynowSignService.do",
                (new StringBuilder("paydata=")).append(
                        MerchantTools.urlEncode(s)).append("&gameid=")
                        .append(PubUtils.getGameID(WxPayManager.activity3)).append(
                                "&channelid=").append(
                                PubUtils.getAppID(WxPayManager.activity3))
                        .append("&payChannelType=").append(
                        manager.payChannelType).toString());
        return (new StringBuilder(String.valueOf(s))).append("&").append(s1)
                .toString();
    }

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

    public PayTask2(WxPayManager wxPayManager) {
        super();
        manager = wxPayManager;
    }
}
