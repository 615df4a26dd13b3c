package com.jallatro.pay.ipaynow;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 取消
 **/
final class NetworkErrorDialogClickListener implements DialogInterface.OnClickListener {
    
    
    private final String orderNo;
    private IpaynowPayment payment;
    
    NetworkErrorDialogClickListener(final IpaynowPayment payment, final String orderNo){
        this.payment = payment;
        this.orderNo = orderNo;
    }
    
    public final void onClick(final DialogInterface dialog, final int which) {
        payment.callback3.onPayResult(1,2,"支付失败：",orderNo,payment.CHANNEL_CODE);
        Toast.makeText(IpaynowPayment.activity2, "联网失败", Toast.LENGTH_SHORT).show();
    }
}
