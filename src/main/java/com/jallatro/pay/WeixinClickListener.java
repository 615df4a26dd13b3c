/*
 * Handles a tap on the chooser's weixin button. The current buy type picks the PaymentManager pay
 * method that receives the dialog's amount, product, app id, trade note and callback. The tap is
 * then recorded as a recharge event and the dialog is dismissed.
 */
package com.jallatro.pay;

import android.view.View;

import com.brivalin.comm.XoSdk;

final class WeixinClickListener implements View.OnClickListener {
   private ChooseDialog dialog;

   WeixinClickListener(ChooseDialog dialog) {
      this.dialog = dialog;
   }

   public final void onClick(View v) {
	   if (PaymentManager.buyType.equals(XoSdk.ipayNowPay)) {
		   PaymentManager.instance.payWeixin(0, (float) dialog.amount, dialog.productId,
				   dialog.appId, dialog.tradeNote, dialog.callback);
	   } else if (PaymentManager.buyType.equals(XoSdk.hywHxPay)) {
		   PaymentManager.instance.payHyw(0, (float) dialog.amount, dialog.productId,
				   dialog.appId, dialog.tradeNote, dialog.callback);
	   } else if (PaymentManager.buyType.equals(XoSdk.gwPay)) {
		   PaymentManager.instance.payGw(0, (float) dialog.amount, dialog.productId,
				   dialog.appId, dialog.tradeNote, dialog.callback);
	   } else if (PaymentManager.buyType.equals(XoSdk.ipaynowhn)) {
		   // ipaynowhn goes through the ipaynow channel with pay data "13", where the alipay
		   // button passes "12" for the same buy type.
		   PaymentManager.instance.payIpaynow(0, (float) dialog.amount, dialog.productId,
				   dialog.appId, dialog.tradeNote, "13",dialog.callback);
	   } else if(PaymentManager.buyType.equals(XoSdk.hnhywHxPay)) {
		   PaymentManager.instance.payHnhyw(0, (float) dialog.amount, dialog.productId,
				   dialog.appId, dialog.tradeNote, dialog.callback);
	   } else {
		   // Any buy type not matched above falls back to payGw, the same as gwPay.
		   PaymentManager.instance.payGw(0, (float) dialog.amount, dialog.productId,
				   dialog.appId, dialog.tradeNote, dialog.callback);
	   }
		   // The event and the dismiss run even when the pay method has rejected the request
		   // through the callback.
		   XoSdk.doRechargeEvent(dialog.tradeNote,"weixin",dialog.amount+"",dialog.productId);
		   this.dialog.dismiss();
   }
}
