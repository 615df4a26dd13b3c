/*
 * Runs a YSDKApi.recharge payment, then reports the outcome to a payment server until the server
 * confirms it. reportPayment stores the order on the shared singleton and starts the recharge;
 * PayNotifyListener routes the result to onPayResult, and a successful payState goes to reportPay.
 * reportPay posts the order and passes the reply to NotifyCallback, which calls reportPay again on
 * any failure. A per-bill counter in SharedPreferences caps this at 8 requests. Order fields live
 * on one instance, so a second reportPayment before the first finishes overwrites them.
 */
package com.jallatro.pay.ysdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;
import com.jallatro.net.HttpClient;
import com.jallatro.pay.common.url.HttpRequester;
import com.jallatro.pay.PayResultListener;
import com.jallatro.pay.PayProcess;
import com.jallatro.pay.PaymentManager;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.ysdk.YsdkConfig;
import com.jallatro.sdk.login.ysdk.YsdkLoginManager;
import com.brivalin.comm.XLog;
import com.brivalin.comm.XoSdk;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class YsdkPay extends PayProcess {

    /**
     * Built on the first getInstance call and reused afterwards; later activities update only
     * currentActivity, not the one given to the superclass.
     */
    public static YsdkPay instance;
    private static Activity currentActivity = null;

    /**
     * Package-private so NotifyCallback can pass them to the listener on success.
     */
    PayResultListener payCallback;
    int payType;
    String billNo;
    private int amount;
    private String payItem;
    private String remark;
    private String pf;
    String platformName = "ysdk";
    // Per bill number count of attempts to report the payment to the server
    private SharedPreferences prefs;

    private YsdkPay(Activity activity, PaymentManager paymentManager) {
        super(activity, paymentManager);
        // Opens the private preferences file that holds the per-bill counters; the counter helpers
        // reopen it through currentActivity if it is ever null.
        this.prefs = activity.getSharedPreferences("ysdk_sp", Context.MODE_PRIVATE);
    }

    public static YsdkPay getInstance(Activity activity, PaymentManager paymentManager) {
        currentActivity = activity;
        if (instance == null) {
            instance = new YsdkPay(activity, paymentManager);
        }

        return instance;
    }

    /**
     * Reads the count with 0 as the default, adds one and commits synchronously. Any exception is
     * printed and swallowed, so the count may fail to advance.
     */
    private void incrementCounter(String str) {
        try {
            if (this.prefs == null) {
                this.prefs = currentActivity.getSharedPreferences("ysdk_sp", Context.MODE_PRIVATE);
            }
            int i = this.prefs.getInt(str, 0) + 1;
            this.prefs.edit().putInt(str, i).commit();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Returns 0 both for an unseen bill and after any exception, which lets reporting continue.
     */
    private int getCounter(String str) {
        try {
            if (this.prefs == null) {
                this.prefs = currentActivity.getSharedPreferences("ysdk_sp", Context.MODE_PRIVATE);
            }
            return this.prefs.getInt(str, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void reportPayment(int type, float amt, String item, String notifyUrl, String remark, String billNo, PayResultListener callback) {
        payCallback = callback;
        payType = type;
        // The cast truncates, so an amount of 19.9 is stored as 19.
        amount = (int) amt;
        payItem = item;
        super.reportPayment(payType, amt, item, notifyUrl, remark, billNo, payCallback);
        PaymentManager.weixinPayType = "weixin";
        this.billNo = billNo;
        // The drawable's PNG bytes are passed to recharge as the item icon; PNG is lossless, so
        // the quality value of 100 has no effect.
        Bitmap bitmap = BitmapFactory.decodeResource(currentActivity.getResources(), PubUtils.getIdentifier(currentActivity, "xo_yuanbao", "drawable"));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] iconBytes = stream.toByteArray();
        String ext = this.billNo;
        // Integer division: amt 65.0 gives amount 65 and saveNum 6, and any amount below 10 gives
        // 0.
        int saveNum = amount / 10;
        // A non-empty open key is required; without one the listener gets status 2 and a message
        // asking the guest user to log in with an account.
        if (!PubUtils.isEmpty(YsdkConfig.getOpenKey())) {
            YSDKApi.recharge("1", String.valueOf(saveNum), false, iconBytes, ext, new PayNotifyListener(this));
            return;
        }
        XLog.v(YsdkConfig.getOpenKey());
        this.payCallback.onPayResult(this.payType, 2, "游客登录无法支付，请使用QQ或微信登录", this.billNo, this.platformName);
    }

    public final void onPayResult(PayRet ret) {
        if (ret.ret == 0) {
            // Only payState 0 moves on to server reporting; 1, 2 and -1 report status 2, and any
            // other state returns with no callback.
            switch (ret.payState) {
                case 0:
                    XLog.v("用户支付成功，支付金额" + ret.realSaveNum + ";使用渠道：" + ret.payChannel + ";发货状态：" + ret.provideState + ";业务类型：" + ret.extendInfo + ";建议查询余额：" + ret.toString());
                    reportPay(ret);
                    return;
                case 1:
                    this.payCallback.onPayResult(this.payType, 2, "支付失败", this.billNo, this.platformName);
                    return;
                case 2:
                    this.payCallback.onPayResult(this.payType, 2, "支付异常" + ret.toString(), this.billNo, this.platformName);
                    return;
                case -1:
                    this.payCallback.onPayResult(this.payType, 2, "用户支付结果未知，建议查询余额：" + ret.toString(), this.billNo, this.platformName);
                    return;
                default:
                    return;
            }
        }
        // Reached when ret is non-zero. Flag 3100 starts a fresh login with no listener callback,
        // while every other flag reports status 2 with a cancel, parameter or generic message.
        switch (ret.flag) {
            case 3100:
                YsdkLoginManager.getInstance(currentActivity);
                YsdkLoginManager.login();
                return;
            case 4001:
                this.payCallback.onPayResult(this.payType, 2, "用户取消支付：", this.billNo, this.platformName);
                return;
            case 4002:
                this.payCallback.onPayResult(this.payType, 2, "支付失败，参数错误", this.billNo, this.platformName);
                return;
            default:
                this.payCallback.onPayResult(this.payType, 2, "支付异常", this.billNo, this.platformName);
                return;
        }
    }

    public final void reportPay(final PayRet ret) {
        Map hashMap = new HashMap();
        hashMap.put("openid", YsdkConfig.getOpenId());
        hashMap.put("openkey", YsdkConfig.getOpenKey());
        hashMap.put("appid", YsdkConfig.getAppId());
        // Timestamp in whole seconds.
        hashMap.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        hashMap.put("pf", YsdkConfig.getPf());
        hashMap.put("pfkey", YsdkConfig.getPfKey());
        hashMap.put("zoneid", YsdkConfig.getZoneId());
        hashMap.put("amt", String.valueOf(this.amount));
        hashMap.put("billno", this.billNo);
        hashMap.put("payitem", this.payItem);
        hashMap.put("appremark", this.billNo);
        hashMap.put("gameid", PubUtils.getGameID(currentActivity));
        hashMap.put("channel", PubUtils.getAppID(currentActivity));
        hashMap.put("ePlatform", String.valueOf(YsdkConfig.getPlatform()));
        // A copy without openkey and pfkey is logged, so those two values do not reach the log.
        Map logged = new HashMap(hashMap);
        logged.remove("openkey");
        logged.remove("pfkey");
        XLog.v("payMent=" + logged.toString());
        // Give up after 8 report attempts and keep the order for later
        if (getCounter(this.billNo) >= 8) {
            // The stored entry has the same form body a normal request would send.
            this.payCallback.onPayResult(this.payType, 2, "支付失败。。", this.billNo, this.platformName);
            // kept as the form body the notify sends, so the replay is the same request
            XoSdk.dbysdkHelper.insertEntry(this.billNo, HttpRequester.form(hashMap, "UTF-8"));
            return;
        }
        // Counting happens before sending, so the first eight calls for a bill send requests
        // (counts 1 to 8) and the ninth stops at the check above.
        incrementCounter(this.billNo);
        // The same PayRet goes into the callback so that a failed attempt can call reportPay again
        // with identical input.
        HttpClient.request("http://pay.example/PayServer/qqpayNotifyPay/ysdkResult.do", hashMap, new NotifyCallback(this, ret));
    }

    /**
     * Removes the bill's key so the counter starts from 0 again; NotifyCallback calls this after
     * the server returns ret 0.
     */
    public final void clearCounter(String str) {
        try {
            if (this.prefs == null) {
                this.prefs = currentActivity.getSharedPreferences("ysdk_sp", Context.MODE_PRIVATE);
            }
            this.prefs.edit().remove(str).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
