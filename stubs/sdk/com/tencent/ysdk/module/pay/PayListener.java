/*
 * Stand-in for Tencent YSDK's recharge listener (YSDK billing cannot be had here).
 */
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
