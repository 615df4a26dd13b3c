/*
 * Handles the "否" button and the cancelling of the no-network dialog. Either way it reports code 2
 * with a failure message and the order number given at construction, then shows a short "联网失败"
 * toast on hostActivity.
 */
package com.jallatro.pay.ipaynow;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 取消（也用于返回键关闭对话框）
 **/
final class NetworkErrorDialogClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    
    
    private final String orderNo;
    private IpaynowPayment payment;
    
    NetworkErrorDialogClickListener(final IpaynowPayment payment, final String orderNo){
        this.payment = payment;
        this.orderNo = orderNo;
    }
    
    public final void onClick(final DialogInterface dialog, final int which) {
        payment.payCallback.onPayResult(payment.payCode,2,"支付失败：",orderNo,payment.CHANNEL_CODE);
        Toast.makeText(IpaynowPayment.hostActivity, "联网失败", Toast.LENGTH_SHORT).show();
    }

    public final void onCancel(final DialogInterface dialog) {
        // Cancelling, for example with the back key, reuses the button handler, so both cases
        // report the same failure.
        onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
