/*
 * Signs an Ipaynow order and launches the payment. doInBackground adds payChannelType to the
 * shared params and builds a sorted, unencoded query string. It posts that string URL-encoded,
 * together with the game id, channel id and channel type, to the sign service. It returns the
 * query string joined by "&" to the server reply. On the UI thread, onPostExecute dismisses the
 * loading view, URL-encodes the reserved value wherever it appears, and passes the result to the
 * plugin with IpaynowResultReceiver as the receiver. buildPayData and launchPay repeat these two
 * steps as private methods.
 */
package com.jallatro.pay.ipaynow;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ipaynow.plugin.utils.MerchantTools;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.LoginManager;
import com.brivalin.comm.XLog;

import java.net.URLEncoder;

public final class IpaynowSignTask extends AsyncTask<Object, Void, Object> {
    /**
     * IpaynowResultReceiver reads the listener, pay code, order number and channel code through
     * this field.
     */
    IpaynowPayment payment;
    
    public IpaynowSignTask(final IpaynowPayment payment) {
        this.payment = payment;
    }
    
    /**
     * Makes a network call, so it has to run off the main thread, as doInBackground does.
     */
    private String buildPayData() {
        IpaynowPayment.params.put("payChannelType", payment.payChannelType);
        String source = IpaynowPayment.buildQueryString(IpaynowPayment.params, true, false);
        XLog.v(source);
        String signResult = LoginManager.postForm("http://pay.gamepay.example/PayServer/hnys/signService.do", "paydata=" + MerchantTools.urlEncode(source) + "&gameid=" + PubUtils.getGameID(IpaynowPayment.hostActivity)
            + "&channelid=" + PubUtils.getAppID(IpaynowPayment.hostActivity) + "&payChannelType=" + payment.payChannelType);
        // The server reply is appended as one more segment; source "a=1&b=2" with reply "S" gives
        // "a=1&b=2&S".
        return source + "&" + signResult;
    }
    
    private void launchPay(final String payData) {
        payment.loading.dismiss();
        String mhtReserved = (String) IpaynowPayment.params.get("mhtReserved");
        String data = payData;
        // Every occurrence is replaced, so in non-debug mode mhtOrderNo, which holds the same
        // text, is encoded too; "R 7" becomes "R+7".
        if (!TextUtils.isEmpty(mhtReserved) && data.contains(mhtReserved)) {
            data = data.replace(mhtReserved, URLEncoder.encode(mhtReserved));
        }
        IpaynowPayment.plugin.setMiniProgramEnv(1).setCustomLoading(payment.loading)
            .setCallResultReceiver(new IpaynowResultReceiver(this)).pay(data);
    }
    
    /**
     * Runs on a background thread; the parameter keys are sorted so the string is in a fixed
     * order.
     */
    protected final Object doInBackground(final Object... unused) {
        IpaynowPayment.params.put("payChannelType", payment.payChannelType);
        // Values are left unencoded here; the whole string is encoded once, by
        // MerchantTools.urlEncode, in the request body.
        String source = IpaynowPayment.buildQueryString(IpaynowPayment.params, true, false);
        XLog.v(source);
        String signResult = LoginManager.postForm("http://pay.gamepay.example/PayServer/hnys/signService.do", "paydata=" + MerchantTools.urlEncode(source) + "&gameid=" + PubUtils.getGameID(IpaynowPayment.hostActivity)
            + "&channelid=" + PubUtils.getAppID(IpaynowPayment.hostActivity) + "&payChannelType=" + payment.payChannelType);
        return source + "&" + signResult;
    }
    
    /**
     * Runs on the UI thread with the string returned by doInBackground.
     */
    protected final void onPostExecute(final Object data) {
        String payData = (String) data;
        // Dismissed before paying, and the same loading object is then handed to the plugin
        // through setCustomLoading.
        payment.loading.dismiss();
        String mhtReserved = (String) IpaynowPayment.params.get("mhtReserved");
        String payParams = payData;
        if (!TextUtils.isEmpty(mhtReserved) && payParams.contains(mhtReserved)) {
            payParams = payParams.replace(mhtReserved, URLEncoder.encode(mhtReserved));
        }
        //启动支付流程
        IpaynowPayment.plugin.setMiniProgramEnv(1).setCustomLoading(payment.loading)
            .setCallResultReceiver(new IpaynowResultReceiver(this)).pay(payParams);
    }
}
