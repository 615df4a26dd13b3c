/*
 * Stand-in for the Alipay SDK's PayTask (a payment service that cannot be had here).
 * payV2 answers unpaid ("6001", cancelled by the user) unless a test's own call has set another
 * outcome with setNextResultStatus; an empty order string fails ("4000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus of the next payV2 ("9000" paid, "6001" cancelled, "4000" failed). */
    public static void setNextResultStatus(String status) {
        nextResultStatus = status;
    }

    public String getVersion() {
        // Fixed text here; the Alipay SDK reports its own version.
        return "15.8.0-standin";
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        if (orderInfo == null || orderInfo.length() == 0) {
            status = "4000";
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"out_trade_no\":\"" + orderInfo.hashCode() + "\"}" : "");
        result.put("memo", "9000".equals(status) ? "" : "not paid");
        return result;
    }
}
