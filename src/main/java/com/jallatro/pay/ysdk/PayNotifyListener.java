/*
 * Forwards each non-null PayRet from the pay notification to YsdkPay.onPayResult and drops null
 * results without any callback.
 */
package com.jallatro.pay.ysdk;

import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;

final class PayNotifyListener implements PayListener {
    private YsdkPay owner;

    PayNotifyListener(YsdkPay owner) {
        this.owner = owner;
    }

    @Override
    public final void OnPayNotify(PayRet payRet) {
        if (payRet != null) {
            this.owner.onPayResult(payRet);
        }
    }
}
