/*
 * Holds the activity and PaymentManager for a payment flow along with a pay-data string;
 * reportTimestamp stamps the manager's last pay time with the current clock, and md5 digests text.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.content.Intent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PayProcess {
	private String orderNo;
	public Activity activity;
	private PaymentManager paymentManager;
	private String payData;
	private float amount;
	private String nonce;
	private String sign;
	
	public PayProcess(){}
	public PayProcess(Activity activity,PaymentManager paymentManager){
		// The no-argument constructor leaves paymentManager null, so reportTimestamp needs this
		// constructor.
		this.payData="";
		this.activity = activity;
		this.paymentManager = paymentManager;
	}
	public void reportPayment(int channelId,float amount,String partnerOrderId,String payData,String result
			,String nonce,PayResultListener callback){
	
	}
	public void handleActivityResult(int requestCode, Intent data){
		
	}
	
	private void reportTimestamp(){
		paymentManager.setLastPayTime(System.currentTimeMillis());
	}
	
	private String getPayData(){
		return payData;
	}
	
	public void setPayData(String payData){
		this.payData=payData;
	}
	
	//MD5摘要（小写十六进制）
	private static String md5(String plainText) {
		String encryptString = "";

		try {
			MessageDigest m = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input hashes by that
			// charset.
			byte[] ed = m.digest(plainText.getBytes());
			StringBuffer sb = new StringBuffer();
			for (int offset = 0; offset < ed.length; offset++) {
				// Masking turns a byte such as -1 into 255, so toHexString gives "ff" rather than
				// "ffffffff".
				int introff = ed[offset] & 0xff;
				String str = Integer.toHexString(introff);
				if (str.length() == 0) {
					str = "00";
				} else if (str.length() == 1) {
					sb.append("0");
				}
				sb.append(str);
			}
			encryptString = new String(sb.toString());
			encryptString = encryptString.toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Returns "" when MD5 is unavailable.
		return encryptString;
	}
}
