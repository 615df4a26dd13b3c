/*
 * Holds a bill result read from a '|'-separated "key=value" string. parse fills agentBillId,
 * jnetBillNo and result when the text mentions agent_bill_id; otherwise it keeps the text as
 * rawData and leaves result at -2.
 */
package com.jallatro.pay.common.model;

public final class BillResponse {
	
	private int result = -2;
	private String agentBillId;
	private String jnetBillNo;
	private String rawData;
	
	private String getRawData() {
		return this.rawData;
	}
	
	// Returns the value following "key=" up to the next '|' or the end of the string.
	private static String extractValue(String billInfo, String key) {
		if (billInfo == null) {
			return null;
		}
		String prefix = key + "=";
		int i = billInfo.indexOf(prefix);
		if (i < 0) {
			return null;
		}
		// The '|' search starts at the match, so earlier separators are ignored; for
		// "a=1|result=0" and key "result", i is 4, no '|' follows, and "0" is returned.
		int j = billInfo.indexOf('|', i);
		if (j < 0) {
			return billInfo.substring(i + prefix.length());
		}
		return billInfo.substring(i + prefix.length(), j);
	}
	
	private void setResult(int result) {
		this.result = result;
	}
	
	private void setRawData(String rawData) {
		this.rawData = rawData;
	}
	
	private int getResult() {
		return this.result;
	}
	
	private void setAgentBillId(String billId) {
		this.agentBillId = billId;
	}
	
	private String getAgentBillId() {
		return this.agentBillId;
	}
	
	private void setJnetBillNo(String jnetBillNo) {
		this.jnetBillNo = jnetBillNo;
	}
	
	private static BillResponse parse(String rawData) {
		BillResponse response = new BillResponse();
		// Only the agent_bill_id substring is checked, but a result entry must also be present and
		// numeric, or Integer.parseInt throws NumberFormatException.
		if ((rawData != null) && (rawData.contains("agent_bill_id"))) {
			response.agentBillId = extractValue(rawData,
					"agent_bill_id");
			response.jnetBillNo = extractValue(rawData,
					"jnet_bill_no");
			response.result = Integer.parseInt(extractValue(
					rawData, "result"));
		} else {
			// rawData is kept only in this branch; a parsed response leaves it null.
			response.rawData = rawData;
		}
		return response;
	}
	
	private String getJnetBillNo() {
		return this.jnetBillNo;
	}
}
