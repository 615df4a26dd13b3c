package com.jallatro.pay.alipay;

import java.util.Map;

/**
 * The map that the Alipay SDK's payV2 answers: resultStatus ("9000" paid) and result.
 */
final class PayResult {
	private final String resultStatus;
	private final String resultInfo;

	/**
	 * A null map gives a null status and null info instead of an exception.
	 */
	PayResult(Map<String, String> raw) {
		resultStatus = raw == null ? null : raw.get("resultStatus");
		resultInfo = raw == null ? null : raw.get("result");
	}

	String getResultStatus() {
		return resultStatus;
	}

	String getResultInfo() {
		return resultInfo;
	}
}
