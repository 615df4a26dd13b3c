/*
 * Stand-in for the ipaynow plugin's result receiver (a payment service that cannot be had here).
 */
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams params);
}
