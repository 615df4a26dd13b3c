/*
 * Carries payment state taken from a server response: error flag, message, token, agent id, bill
 * number, and a raw '|'-separated bill info string. setBillInfo derives billNo and result_ from
 * that string's agent_bill_id and result entries, replacing any billNo set earlier. The parse
 * helpers read pay_amt, jnet_bill_no and result from the same string on demand without storing
 * them. toString leaves out result_, payAmount and jnetBillNo.
 */
package com.jallatro.pay.common.model;

import android.text.TextUtils;

public final class PaymentInfo {

	private boolean hasError;
	private String message;
	private String tokenId;
	private String billInfo;
	private String billNo;
	/**
	 * Stays -2 until setBillInfo or setResult runs; parseResult uses -1 instead for unreadable
	 * input.
	 */
	private int result_ = -2;
	private String payAmount;
	private String jnetBillNo;
	private String agentId;

	private void setResult(int result) {
		this.result_ = result;
	}

	private int getResult() {
		return this.result_;
	}

	public String getTokenId() {
		return this.tokenId;
	}

	private String getPayAmount() {
		return this.payAmount;
	}

	private String getJnetBillNo() {
		return this.jnetBillNo;
	}

	private String getAgentId() {
		return this.agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	private void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	private void setJnetBillNo(String jnetBillNo) {
		this.jnetBillNo = jnetBillNo;
	}

	private String getBillInfo() {
		return this.billInfo;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}

	private boolean isHasError() {
		return this.hasError;
	}

	public void setBillInfo(String billInfo) {
		this.billInfo = billInfo;
		// A null or empty string skips derivation, so billNo and result_ keep their old values. A
		// non-empty string without a numeric result entry makes parseInt throw after billInfo and
		// billNo are already assigned.
		if (!TextUtils.isEmpty(billInfo)) {
			this.billNo = findParam("agent_bill_id");
			this.result_ = Integer.parseInt(findParam("result"));
		}
	}

	// Looks up "key=value" in the '|'-separated bill info.
	private String findParam(String key) {
		if (this.billInfo == null) {
			return null;
		}

		String prefix = key + "=";
		int i = this.billInfo.indexOf(prefix);
		if (i < 0) {
			return null;
		}
		// For "agent_bill_id=42|result=1", the prefix starts at 0 and is 14 characters long, and
		// the first '|' is at 16, so "42" is returned.
		int j = this.billInfo.indexOf('|', i);
		if (j < 0) {
			return this.billInfo.substring(i + prefix.length());
		}
		return this.billInfo.substring(i + prefix.length(), j);
	}

	private int parseResult() {
		String resultStr = findParam("result");
		// Returns -1 when the entry is missing or not an integer, where setBillInfo would throw
		// instead.
		int result = -1;
		try {
			result = Integer.parseInt(resultStr);
		} catch (Exception e) {
		}
		return result;
	}

	private String parsePayAmount() {
		return findParam("pay_amt");
	}

	private String parseJnetBillNo() {
		return findParam("jnet_bill_no");
	}

	/**
	 * Gives the same value as isHasError.
	 */
	private boolean isFailed() {
		return this.hasError;
	}

	private String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	private String getBillNo() {
		return this.billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	@Override
	public String toString() {
		return "PaymentInfo{tokenID='" + this.tokenId + '\'' + ", billNo='"
				+ this.billNo + '\'' + ", agentId='" + this.agentId + '\''
				+ ", hasError=" + this.hasError + ", message='" + this.message
				+ '\'' + ", billInfo='" + this.billInfo + '\'' + '}';
	}
}
