/*
 * Handles the "是" button of the no-network dialog. It reports the payment as failed (code 2) for
 * the order given at construction, then opens the system wireless settings from hostActivity.
 */
package com.jallatro.pay.ipaynow;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 跳转到设置面板
 */
final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    
    private final String orderNo;
    private IpaynowPayment payment;
    
    SettingsDialogClickListener(final IpaynowPayment payment, final String orderNo){
        this.payment = payment;
        this.orderNo = orderNo;
    }
    
    public final void onClick(final DialogInterface dialog, final int which){
        payment.payCallback.onPayResult(payment.payCode,2,"支付失败：",orderNo,payment.CHANNEL_CODE);
        // This action string is the standard Android action for the wireless settings screen.
        IpaynowPayment.hostActivity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }
}
