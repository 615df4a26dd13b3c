/*
 * Receives the Ipaynow plugin's transaction result, clears PaymentManager.weixinPayType and
 * reports the outcome through the task's payment. Response code "00" is reported as code 0
 * (success) and "02" as code 1 (cancelled). "01", "03" and any other code are reported as code 2,
 * with the response message appended to the failure text. Every report carries the payment's order
 * number and channel code.
 */
package com.jallatro.pay.ipaynow;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.jallatro.pay.PaymentManager;

final class IpaynowResultReceiver implements ReceivePayResult {
    
    private IpaynowSignTask task;
    
    IpaynowResultReceiver(final IpaynowSignTask task){
        this.task = task;
    }
    
    @SuppressWarnings("unused")
    public final void onIpaynowTransResult(final ResponseParams responseParams) {
        // Undoes the value set in IpaynowPayment.reportPayment before the listener is called.
        PaymentManager.weixinPayType = null;
        String respCode = responseParams.respCode;
        String errorCode = responseParams.errorCode;
        String respMsg = responseParams.respMsg;
        StringBuilder payInfo = new StringBuilder();
        if (respCode.equals("00")) {
            payInfo.append("交易状态:成功");
            task.payment.payCallback.onPayResult(task.payment.payCode,0,"支付成功",task.payment.orderNo,task.payment.CHANNEL_CODE);
        } else if (respCode.equals("02")) {
            task.payment.payCallback.onPayResult(task.payment.payCode,1,"支付取消",task.payment.orderNo,task.payment.CHANNEL_CODE);
        } else if (respCode.equals("01")) {
            task.payment.payCallback.onPayResult(task.payment.payCode,2,"支付失败："+respMsg,task.payment.orderNo,task.payment.CHANNEL_CODE);
        } else if (respCode.equals("03")) {
            task.payment.payCallback.onPayResult(task.payment.payCode,2,"支付失败："+respMsg,task.payment.orderNo,task.payment.CHANNEL_CODE);
        } else {
            task.payment.payCallback.onPayResult(task.payment.payCode,2,"支付失败："+respMsg,task.payment.orderNo,task.payment.CHANNEL_CODE);
        }
    }
}
