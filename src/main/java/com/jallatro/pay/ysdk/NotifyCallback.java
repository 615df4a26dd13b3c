/*
 * Handles the server's reply to a payment report that YsdkPay sent. Only a 200 response whose JSON
 * body has a non-null ret equal to 0 counts as success: it notifies the owner's listener and
 * clears that bill's attempt counter. Every other outcome calls reportPay again with the same
 * PayRet, which is what drives the retry loop until reportPay's attempt cap stops it.
 */
package com.jallatro.pay.ysdk;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.ysdk.module.pay.PayRet;
import com.brivalin.comm.XLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class NotifyCallback implements Callback {
    private YsdkPay owner;
    private final PayRet payRet;

    NotifyCallback(YsdkPay owner, PayRet payRet) {
        this.owner = owner;
        this.payRet = payRet;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.v("hc", "onFailureessssss:" + e);
        this.owner.reportPay(this.payRet);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The body can be consumed only once, so it is read here before the status check and
        // reused for parsing.
        String body = response.body().string();
        if (response.code() == 200 && !TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                // has() alone is true when ret is JSON null, and getInt on null throws. Checking
                // isNull keeps that case on the retry path.
                if (json.has("ret") && !json.isNull("ret")) {
                    int ret = json.getInt("ret");
                    XLog.v(json.toString());
                    if (ret == 0) {
                        this.owner.payCallback.onPayResult(this.owner.payType, 0, "支付成功", this.owner.billNo, this.owner.platformName);
                        // Reads billNo from the owner at reply time, so a newer payment started in
                        // the meantime would be the one whose counter is cleared.
                        this.owner.clearCounter(this.owner.billNo);
                        return;
                    }
                    this.owner.reportPay(this.payRet);
                    return;
                }
            } catch (JSONException e) {
            }
        }
        // Reached for a non-200 status, an empty body, a missing or null ret, or a JSONException
        // that the empty catch swallowed.
        this.owner.reportPay(this.payRet);
    }
}
