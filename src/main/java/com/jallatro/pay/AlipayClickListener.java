/*
 * Handles a tap on the chooser dialog's alipay button. It sends the dialog's amount, product, app
 * id, trade note and callback to a PaymentManager pay method chosen by the current buy type,
 * records a recharge event and closes the dialog.
 */
package com.jallatro.pay;

import android.view.View;

import com.brivalin.comm.XoSdk;

final class AlipayClickListener implements View.OnClickListener {
   private ChooseDialog dialog;

   AlipayClickListener(ChooseDialog dialog) {
      this.dialog = dialog;
   }

   public final void onClick(View v) {
       // Only the two buy types tested here go through payIpaynow, with pay data "12"; any other
       // buy type, including the initial hywHxPay, uses the default channel.
       if (!PaymentManager.buyType.equals(XoSdk.ipaynowhn) && !PaymentManager.buyType.equals(XoSdk.hnhywHxPay)) {
           PaymentManager.instance.payDefault(0, (float)this.dialog.amount, this.dialog.productId, this.dialog.appId, this.dialog.tradeNote, this.dialog.callback);
		   } else {
			   PaymentManager.instance.payIpaynow(0, (float) this.dialog.amount, this.dialog.productId,
					   this.dialog.appId, this.dialog.tradeNote, "12",this.dialog.callback);
		   }
		   // The event and the dismiss run even when the pay method has already rejected the
		   // request through the callback.
		   XoSdk.doRechargeEvent(dialog.tradeNote,"alipay",dialog.amount+"",dialog.productId);
		   this.dialog.dismiss();
   }
}
