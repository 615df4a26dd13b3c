/*
 * Posted once through a Handler when PaymentManager is first created. It logs SIM state, creates
 * the default Alipay channel, then creates the static channels.
 */
package com.jallatro.pay;

import com.jallatro.pay.util.PubUtils;

final class InitTask implements Runnable {
   private PaymentManager manager;

   InitTask(PaymentManager manager) {
      this.manager = manager;
   }

   public final void run() {
      System.out.println("XOPaymentinit instance imsi :" + PubUtils.getIMSI(PaymentManager.activity) + ",simcardReady" + PubUtils.simCardReady(PaymentManager.activity));
      this.manager.initDefaultChannel();
      PaymentManager.initChannels();
   }
}
