/*
 * Holds payment parameters. The order id, amount, goods id and goods name are per-instance fields.
 * The account, role, server, test flag, pay type and log switch are static, so every instance and
 * every later order shares their last set values. The real-name fields (age, workType, RealName
 * and the two kick-out strings) are public per-instance values with string or zero defaults.
 */
package com.brivalin.comm;

/**
 * 支付下单参数
 * 
 */
public class XoPayParam {

	private String _orderid;

	private String _amt;

	private String _goodid;

	private String _goodname;

	private static String _serverid="1";

	protected static String _roleid;
	private static String _testflag="1";
	private static String _accountid;
	private static String _payType;
	
	private static String openXoLog = "0";//默认是0
	
	//游戏实名认证相关信息
	public int age = 0;
	public int workType = 0;
	public String RealName = "false";
	public String showkickout = "false";
	public String closekickout = "0";
	
	public static String getOpenXoLog() {
		return openXoLog;
	}
	
	public static String get_accountid() {
		return _accountid;
	}

	public static String get_payType() {
		return _payType;
	}

	/**
	 * Falls back to the account id while no role id has been set, so the result is null only when
	 * both are unset.
	 */
	public static String get_roleid() {
		if(null==_roleid) return get_accountid();
		return _roleid;
	}
	public static String get_testflag() {
		return _testflag;
	}

	public static void	setOpenXoLog(String m) {
		openXoLog = m;
	}
	public static void set_accountid(String m) {
		_accountid = m;
	}
	/**
	 * Stores the code "1" for "alipay" and "2" for any other value, so get_payType returns the
	 * code rather than the name. A null argument throws NullPointerException.
	 */
	public static void set_payType(String m) {
		if (m.equals("alipay"))
			_payType = "1";
		else
			_payType = "2";
	}
	public static void set_roleid(String m) {
		_roleid=m;
	}

	public static void set_serverid(String m) {
		_serverid=m;
	}

	public static void set_testflag(String m) {
		_testflag=m;
	}

	public int getAge() {
		return age;
	}
	public String getClosekickout() {
		return closekickout;
	}
	public String getRealName() {
		return RealName;
	}
	public String getShowkickout() {
		return showkickout;
	}

	public int getWorkType() {
		return workType;
	}
	public String get_amt() {
		return _amt;
	}
	public String get_goodid() {
		return _goodid;
	}
	public String get_goodname() {
		return _goodname;
	}
	public String get_orderid() {
		return _orderid;
	}


	/**
	 * Instance getter for a static field: every instance sees the last value passed to
	 * set_serverid, which starts as "1".
	 */
	public String get_serverid() {
		return _serverid;
	}
	
	public void setAge(int age) {
		this.age = age;
	}

	public void setClosekickout(String closekickout) {
		this.closekickout = closekickout;
	}

	public void setRealName(String realName) {
		RealName = realName;
	}

	public void setShowkickout(String showkickout) {
		this.showkickout = showkickout;
	}

	public void setWorkType(int workType) {
		this.workType = workType;
	}

	public void set_amt(String m) {
		_amt=m;

	}
	public void set_goodid(String m) {
		_goodid=m;

	}
	public void set_goodname(String m) {
		_goodname=m;

	}
	public void set_orderid(String m) {
		_orderid=m;

	}

	/**
	 * The argument order is order id, amount, goods id, goods name. For example,
	 * set_param("A1","6","g1","Gem") records order A1 with amount 6 for goods g1 named Gem.
	 */
	public void set_param(String m,String n,String x,String s) {
		set_amt(n);
		set_goodid(x);
		set_goodname(s);
		set_orderid(m);

	}
	/**
	 * Prints only instance fields and leaves out the static account, role, server and pay-type
	 * values.
	 */
	@Override
	public String toString() {
		return "XoPayParam [_orderid=" + _orderid + ", _amt=" + _amt
				+ ", _goodid=" + _goodid + ", _goodname=" + _goodname
				+ ", age=" + age + ", workType=" + workType + ", RealName="
				+ RealName + ", showkickout=" + showkickout + ", closekickout="
				+ closekickout + "]";
	}

}
