/*
 * Shows the shared chooser dialog on the thread it is posted to; it does nothing if none exists
 * yet.
 */
package com.jallatro.pay;

final class DialogShowTask implements Runnable {
   public final void run() {
      if(PaymentManager.chooseDialog != null) {
         PaymentManager.chooseDialog.show();
      }

   }
}
