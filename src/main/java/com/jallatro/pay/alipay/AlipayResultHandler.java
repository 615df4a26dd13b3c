/*
 * Delivers Alipay SDK results to the payment's listener on the handler's thread. Message 1 carries
 * the SDK result map, which is wrapped in PayResult. Status "9000" is reported as code 0 with a
 * success message, and any other status as code 2 with a message that the result is still being
 * confirmed. Any other message code is reported as code 2 with a failure message.
 */
package com.jallatro.pay.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

final class AlipayResultHandler extends Handler {
    
    
    private AlipayPayment payment;
    
    AlipayResultHandler(final AlipayPayment payment) {
        this.payment = payment;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(final Message msg) {
        String resultInfo;
        String resultStatus;
        switch (msg.what) {
            case 1:
                // The unchecked cast holds because AlipaySdkPayTask puts the Map returned by payV2
                // in msg.obj.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                resultInfo = payResult.getResultInfo();
                resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    payment.payCallback.onPayResult(payment.payCode,0, "支付成功",payment.outTradeNo, "alipay");
                } else {
                    payment.payCallback.onPayResult(payment.payCode,2, "支付结果确认中",payment.outTradeNo,"alipay");
                }
                break;
            default:
                // Reached for any msg.what other than 1.
                payment.payCallback.onPayResult(payment.payCode, 2, "支付失败", payment.outTradeNo, "alipay");
                break;
        }
    }
}
