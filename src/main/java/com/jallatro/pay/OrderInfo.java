/*
 * Serializable holder for order, app, user, payment and contact fields, plus six groups of
 * parallel arrays used as small lookup tables. Each lookup scans one group by index, matching an
 * int code and/or a name, and returns the entry at the same index from a companion array, or null
 * when nothing matches. Arrays start empty, so a fresh instance answers every lookup with null.
 * Setters store the given references, so later changes to a passed-in array show up here.
 */
package com.jallatro.pay;

import java.io.Serializable;

public final class OrderInfo implements Serializable {

	/**
	 * Fixed serialization version, so serialized instances stay readable after compatible changes
	 * to the class.
	 */
	private static final long serialVersionUID = 1937969016629864161L;
	private boolean enabled=false;
	private boolean debug=false;
	private boolean secure=false;
	private boolean offline=false;
	private boolean verified=false;
	private boolean closable=false;
	private boolean trusted=false;
	private String orderId="";
	private String userId="";
	private String token="";
	private String channel="";
	private String remark="";
	/**
	 * codes, keys and values form one table: row i is (codes[i], keys[i], values[i]), read by
	 * value(int, String); keys and values must be at least as long as codes.
	 */
	private int[] codes=new int[0];
	private String[] values=new String[0];
	private String[] keys=new String[0];
	private String appName="";
	private String appId="";
	/**
	 * keyCodes, keyNames and lookupValues form the table read by lookupValue, with the same
	 * alignment rule.
	 */
	private int[] keyCodes=new int[0];
	private String[] lookupValues=new String[0];
	private String[] keyNames=new String[0];
	private String merchantId="";
	private String serverUrl="";
	/**
	 * Initializers run in declaration order, so orderTitle copies the "" that orderId holds at
	 * that point and does not follow later changes to orderId.
	 */
	private String orderTitle=orderId;
	private String productName="";
	private String price="";
	private String currency="";
	private String extra="";
	/**
	 * Like orderTitle, copies userId's initial "" once, with no link afterwards.
	 */
	private String subject=userId;
	/**
	 * codes2 and names2 are the key columns for valueOne, valueTwo and valueThree, so one matched
	 * row serves all three lookups.
	 */
	private int[] codes2=new int[0];
	private String[] valueOne=new String[0];
	private String[] valueTwo=new String[0];
	private String[] valueThree=new String[0];
	private String[] names2=new String[0];
	private String notifyPage="";
	/**
	 * The only string field with a non-empty default; setCreateOrderUrl replaces it.
	 */
	private String createOrderUrl="http://pay.jallatro.com/aoy_wo/callback_client_create_order.jsp";
	private String payResult="";
	/**
	 * codes3 with valueFive as the name column and valueFour as the result column.
	 */
	private int[] codes3=new int[0];
	private String[] valueFour=new String[0];
	private String[] valueFive=new String[0];
	/**
	 * codes4 only sets how many rows valueSeven(String) scans; the match uses valueSix alone.
	 */
	private int[] codes4=new int[0];
	private String[] valueSix=new String[0];
	private String[] valueSeven=new String[0];
	/**
	 * codes5 sets the row count for both valueNine and valueTen, which match on valueEight.
	 */
	private int[] codes5=new int[0];
	private String[] valueEight=new String[0];
	private String[] valueNine=new String[0];
	private String[] valueTen=new String[0];
	private String region="";
	private String language="";
	private static String[] typeNames;
	private String bankName="";
	private String cardNo="";
	private String phone="";
	private String email="";
	private String nickname="";
	private String note="";

	static {
		//数组只是局部变量，并未赋给 typeNames
		String[] names = {"recharge","resurrection"};
	}

	/**
	 * Returns valueSeven from the first row whose valueSix equals code; a null code matches
	 * nothing and yields null, and a null valueSix entry throws NullPointerException.
	 */
	private String valueSeven(String code){
		String value=null;
		for(int i=0;i<codes4.length;i++){
			if(valueSix[i].equals(code)){
				return valueSeven[i];
			}
		}
		return value;
	}
	/**
	 * Example: codes5 of length 2, valueEight {"a","b"}, valueNine {"x","y"}: valueNine("b") fails
	 * at i=0, matches at i=1 and returns "y"; valueNine("c") returns null.
	 */
	private String valueNine(String code){
		String value=null;
		for(int i=0;i<codes5.length;i++){
			if(valueEight[i].equals(code)){
				return valueNine[i];
			}
		}
		return value;
	}
	/**
	 * Same row match as valueNine, so for one code both return values from the same row.
	 */
	private String valueTen(String code){
		String value=null;
		for(int i=0;i<codes5.length;i++){
			if(valueEight[i].equals(code)){
				return valueTen[i];
			}
		}
		return value;
	}
	/**
	 * Code and key must match at the same index; with codes {1,1}, keys {"a","b"}, values
	 * {"x","y"}, value(1,"b") skips row 0 and returns "y". With duplicate rows the first wins.
	 */
	private String value(int code,String key){
		for(int i=0;i<codes.length;i++){
			if(codes[i]==code&&keys[i].equals(key)){
				return values[i];
			}
		}
		return null;
	}
	/**
	 * The code is compared first, so a null keyNames entry throws only once its code matches.
	 */
	private String lookupValue(int code,String name){
		for(int i=0;i<keyCodes.length;i++){
			if(code==keyCodes[i]&&keyNames[i].equals(name)){
				return lookupValues[i];
			}
		}
		return null;
	}
	/**
	 * valueOne, valueTwo and valueThree share this match on codes2 and names2, each returning its
	 * own column from the matched row.
	 */
	private String valueOne(int code,String name){
		for(int i=0;i<codes2.length;i++){
			if(code==codes2[i]&&names2[i].equals(name)){
				return valueOne[i];
			}
		}
		return null;
	}
	private String valueTwo(int code,String name){
		for(int i=0;i<codes2.length;i++){
			if(code==codes2[i]&&names2[i].equals(name)){
				return valueTwo[i];
			}
		}
		return null;
	}
	private String valueThree(int code,String name){
		for(int i=0;i<codes2.length;i++){
			if(code==codes2[i]&&names2[i].equals(name)){
				return valueThree[i];
			}
		}
		return null;
	}
	/**
	 * Matches the name against valueFive and returns valueFour from the first row where both code
	 * and valueFive agree.
	 */
	private String valueFour(int code,String name){
		for(int i=0;i<codes3.length;i++){
			if(code==codes3[i]&&valueFive[i].equals(name)){
				return valueFour[i];
			}
		}
		return null;
	}
	private boolean getEnabled(){
		return enabled;
	}
	private void setEnabled(boolean enabled){
		this.enabled=enabled;
	}
	private boolean getDebug(){
		return debug;
	}
	private boolean getSecure(){
		return secure;
	}
	private boolean getOffline(){
		return offline;
	}
	private boolean getVerified(){
		return verified;
	}
	private boolean getClosable(){
		return closable;
	}
	private boolean getTrusted(){
		return trusted;
	}
	private String getOrderId(){
		return orderId;
	}
	private String getUserId(){
		return userId;
	}
	private String getToken(){
		return token;
	}
	private String getChannel(){
		return channel;
	}
	private String getRemark(){
		return remark;
	}
	/**
	 * Returns the live array, so writing into it changes later lookups.
	 */
	private int[] getCodes(){
		return codes;
	}
	/**
	 * Passing null makes value() throw NullPointerException at codes.length.
	 */
	private void setCodes(int[] arr){
		this.codes=arr;
	}
	private String[] getValues(){
		return values;
	}
	private void setValues(String[] arr){
		this.values=arr;
	}
	private String[] getKeys(){
		return keys;
	}
	private void setKeys(String[] arr){
		this.keys=arr;
	}
	private String getAppName(){
		return appName;
	}
	private void setAppName(String arr){
		this.appName=arr;
	}
	private String getAppId(){
		return appId;
	}
	private void setAppId(String arr){
		this.appId=arr;
	}
	private int[] getKeyCodes(){
		return keyCodes;
	}
	private void setKeyCodes(int[] arr){
		this.keyCodes=arr;
	}
	private String[] getLookupValues(){
		return lookupValues;
	}
	private void setLookupValues(String[] arr){
		this.lookupValues=arr;
	}
	private String[] getKeyNames(){
		return keyNames;
	}
	private void setKeyNames(String[] arr){
		this.keyNames=arr;
	}
	private String getMerchantId(){
		return merchantId;
	}
	private void setMerchantId(String arr){
		this.merchantId=arr;
	}
	private String getServerUrl(){
		return serverUrl;
	}
	private void setServerUrl(String arr){
		this.serverUrl=arr;
	}
	private String getOrderTitle(){
		return orderTitle;
	}
	private void setOrderTitle(String arr){
		this.orderTitle=arr;
	}
	private void setOrderId(String arr){
		this.orderId=arr;
	}
	private String getProductName(){
		return productName;
	}
	private void setProductName(String arr){
		this.productName=arr;
	}
	private String getPrice(){
		return price;
	}
	private void setPrice(String arr){
		this.price=arr;
	}
	private String getCurrency(){
		return currency;
	}
	private void setCurrency(String arr){
		this.currency=arr;
	}
	private String getExtra(){
		return extra;
	}
	private void setExtra(String arr){
		this.extra=arr;
	}
	private String getSubject(){
		return subject;
	}
	private void setSubject(String arr){
		this.subject=arr;
	}
	private int[] getCodes2(){
		return codes2;
	}
	private void setCodes2(int[] arr){
		this.codes2=arr;
	}
	private String[] getValueOne(){
		return valueOne;
	}
	private void setValueTwo(String[] arr){
		this.valueTwo=arr;
	}
	private String[] getValueTwo(){
		return valueTwo;
	}
	private void setValueOne(String[] arr){
		this.valueOne=arr;
	}
	private String[] getValueThree(){
		return valueThree;
	}
	private void setValueThree(String[] arr){
		this.valueThree=arr;
	}
	private void setNames2(String[] arr){
		this.names2=arr;
	}
	private String[] getNames2(){
		return names2;
	}
	private String getNotifyPage(){
		return notifyPage;
	}
	private void setNotifyPage(String arr){
		this.notifyPage=arr;
	}
	private String getCreateOrderUrl(){
		return createOrderUrl;
	}
	private void setCreateOrderUrl(String arr){
		this.createOrderUrl=arr;
	}
	private String getPayResult(){
		return payResult;
	}
	private void setPayResult(String arr){
		this.payResult=arr;
	}
	private void setValueFour(String[] arr){
		this.valueFour=arr;
	}
	private String[] getValueFour(){
		return valueFour;
	}
	private void setValueFive(String[] arr){
		this.valueFive=arr;
	}
	private String[] getValueFive(){
		return valueFive;
	}
	private void setCodes3(int[] arr){
		this.codes3=arr;
	}
	private int[] getCodes3(){
		return codes3;
	}
	private void setCodes4(int[] arr){
		this.codes4=arr;
	}
	private int[] getCodes4(){
		return codes4;
	}
	private void setValueSix(String[] arr){
		this.valueSix=arr;
	}
	private String[] getValueSix(){
		return valueSix;
	}
	private void setValueSeven(String[] arr){
		this.valueSeven=arr;
	}
	private String[] getValueSeven(){
		return valueSeven;
	}
	private void setCodes5(int[] arr){
		this.codes5=arr;
	}
	private int[] getCodes5(){
		return codes5;
	}
	private void setValueEight(String[] arr){
		this.valueEight=arr;
	}
	private String[] getValueEight(){
		return valueEight;
	}
	private void setValueNine(String[] arr){
		this.valueNine=arr;
	}
	private String[] getValueNine(){
		return valueNine;
	}
	private void setRegion(String arr){
		this.region=arr;
	}
	private String getRegion(){
		return region;
	}
	private void setLanguage(String arr){
		this.language=arr;
	}
	private String getLanguage(){
		return language;
	}
	private void setDebug(boolean arr){
		this.debug=arr;
	}
	private void setSecure(boolean arr){
		this.secure=arr;
	}
	private void setOffline(boolean arr){
		this.offline=arr;
	}
	private void setVerified(boolean arr){
		this.verified=arr;
	}
	private void setClosable(boolean arr){
		this.closable=arr;
	}
	private void setTrusted(boolean arr){
		this.trusted=arr;
	}
	private void setUserId(String arr){
		this.userId=arr;
	}
	private void setToken(String arr){
		this.token=arr;
	}
	private void setChannel(String arr){
		this.channel=arr;
	}
	private void setRemark(String arr){
		this.remark=arr;
	}
	private String getBankName(){
		return bankName;
	}
	private void setBankName(String arr){
		this.bankName=arr;
	}
	private String getCardNo(){
		return cardNo;
	}
	private void setCardNo(String arr){
		this.cardNo=arr;
	}
	private String getPhone(){
		return phone;
	}
	private void setPhone(String arr){
		this.phone=arr;
	}
	private String getEmail(){
		return email;
	}
	private void setEmail(String arr){
		this.email=arr;
	}
	private String getNickname(){
		return nickname;
	}
	private void setNickname(String arr){
		this.nickname=arr;
	}
	private String getNote(){
		return note;
	}
	private void setNote(String arr){
		this.note=arr;
	}
}
