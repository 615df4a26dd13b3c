/*
 * Runs on the UI thread to start a purchase. With the ysdk buy type and a ready ysdk channel it
 * pays at once. Otherwise it builds the shared chooser dialog and shows either that dialog or an
 * account-binding prompt.
 */
package com.jallatro.pay;

import android.app.Activity;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.BuyBindBeforeDialog;
import com.jallatro.sdk.login.LoginStateManager;
import com.brivalin.comm.XoSdk;

final class PayChooserTask implements Runnable {
   private PaymentManager manager;
   private final int payType;
   private final String subject;
   private final Activity activity;
   private final String extraData;
   private final PayResultListener callback;

   PayChooserTask(PaymentManager manager, int payType, String subject, Activity activity, String extraData, PayResultListener callback){
      this.manager = manager;
      this.payType = payType;
      this.subject = subject;
      this.activity = activity;
      this.extraData = extraData;
      this.callback = callback;
      		
   }

   public void run() {
	   // The ysdk path skips the dialog and passes payType in the amount position and subject as
	   // the product id.
	   if(PaymentManager.ysdkChannel != null && PaymentManager.buyType.equals(XoSdk.ysdkPay)) {
		   PaymentManager.instance.payYsdk(1, this.payType, this.subject, PubUtils.getAppID(this.activity), this.extraData, this.callback);
	   } else {
		   // The argument order differs from the parameter names: the manager's subject (blank
		   // replaced by 产品) goes in as productId, the raw subject as productName, and payType as
		   // the amount.
		   PaymentManager.chooseDialog = new ChooseDialog(this.manager, PaymentManager.activity,
				   PubUtils.getAppID(this.activity), this.manager.subject,subject, this.payType,
				   this.callback, this.extraData);
		   PaymentManager.chooseDialog.setCancelable(false);
		   try {
			   if(XoSdk.getIsBinding() == null || "".equals(XoSdk.getIsBinding())){
				   // unbound accounts are offered binding on every other purchase
				   if ( LoginStateManager.getInt("bindBuyNumber")%2== 0) {
					   BuyBindBeforeDialog dialog = new BuyBindBeforeDialog(PaymentManager.activity);
					   dialog.setCancelable(false);
					   dialog.show();
				   }else {
					   PaymentManager.chooseDialog.show();
				   }
				   // The counter grows whichever dialog was shown, so counts 0, 2 and 4 show the
				   // prompt while 1 and 3 show the chooser.
				   LoginStateManager.incrementCount("bindBuyNumber");

			   }else {
				   PaymentManager.chooseDialog.show();
				   
			   }
		} catch (Exception e) {
			// Any exception in the binding check falls back to showing the chooser.
			e.printStackTrace();
			 PaymentManager.chooseDialog.show();
		}
	   }
   }
  
}
