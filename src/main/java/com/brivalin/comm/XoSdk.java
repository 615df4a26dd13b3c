/*
 * Acts as the static entry point of a game SDK that covers login, payment, real-name checks and
 * event reporting. getInstance stores the host Activity in a static field and builds one instance;
 * its constructor checks phone and storage permissions, reads the app key, creates the payment
 * manager and tracker, opens the "xo_sdk_sf" preferences and two local databases of stored
 * reports. Most public calls return early until mActivity is set, and dialog work goes to the UI
 * thread through small Runnable classes that are handed this instance. setLoginInfo fills the
 * static account fields that the registration, login and recharge reports read later. Lifecycle
 * methods forward to the YSDK login manager, and onPause also stops the real-name timer and
 * replays stored reports.
 */
package com.brivalin.comm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.melvodor.timer.LogUtil;
import com.melvodor.timer.YsdkTimer;
import com.gamesdk.ysdk.YsdkApi;
import com.hm.util.xo.SignUtil;
import com.hm.util.xo.JallatroPlatform;
import com.jallatro.pay.PaymentManager;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.permission.core.Permission;
import com.jallatro.permission.core.PermissionHelper;
import com.jallatro.sdk.login.LoginDialog;
import com.jallatro.sdk.login.LoginManager;
import com.jallatro.sdk.login.LoginStateManager;
import com.jallatro.sdk.login.RegistCallback;
import com.jallatro.sdk.login.UserBean;
import com.jallatro.sdk.login.listener.YsdkSwitchListener;
import com.jallatro.sdk.login.ysdk.YsdkLoginManager;
import com.brivalin.floatUtil.ExitCallBack;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

public class XoSdk extends XoPayParam {
	/**
	 * Shared across instances; setRealNameTimer creates it only while it is null, and clearTimer
	 * cancels and nulls it, so at most one real-name timer runs.
	 */
	private static Timer timer;
	/**
	 * Overwritten by every getInstance call, so the last Activity passed is the one all later
	 * calls use.
	 */
	static Activity mActivity;
	/**
	 * Timestamp behind the 1500 ms debounce in showLoginView, separate from showTime (pay type)
	 * and guestTime (guest login).
	 */
	private long _showTime;
	private String xoAPPKey;
	public static XoSdk instance;
	PaymentManager payment;
	public static ErrorUrlDatabase dbHelper;
	public static ErrorYsdjUrlDatabase dbysdkHelper;
	private static ReyunTracker tdTracker;
	public static final String sdk_version = "470";
	public String openLogin = "0";
	private long guestTime;
	public static String ipayNowPay="nowH5";
	public static String hywHxPay="hyH5";
	public static String zhangLingPay="zhangling";
	public static String gwPay="ysgweixin";
	public static String ipaynowhn="ipaynowhnys";
	public static String ysdkPay="ysdk";
	public static String hnhywHxPay="hnhywHxPay";
	/**
	 * Null until the constructor runs; the preference helpers below return defaults or do nothing
	 * while it is null.
	 */
	private static SharedPreferences sharedPreferences;
	
	
	
	public static String getIsBinding() {
		return isBinding;
	}

	public static void setIsBinding(String isBinding) {
		XoSdk.isBinding = isBinding;
	}

	private static String gameUrl;
	private static String shareUrl;     //内容统一地址
	private static String phone;
	private static String email;
	private static String isBinding; //是否手机号、邮箱绑定

	private static String serverUrl = "http://res.gameportal.example/sdk/ys/kf.html";
	/**
	 * Does nothing before getInstance has stored an Activity; LoginRunnable builds the dialog on
	 * the UI thread.
	 */
	final void showLoginDialog(XoLoginCallBack callback) {
		if(!isInit()) {
			return;
		}
		mActivity.runOnUiThread(new LoginRunnable(this, callback));
	}

	
	/**
	 * Relies on getInstance having set mActivity first. The permission check runs before
	 * onSdk_Init because, when permissions are granted, it creates ysdkApi and the login state
	 * manager.
	 */
	public XoSdk(){
		isHasPermission();
		
		onSdk_Init();
		sharedPreferences = mActivity.getSharedPreferences("xo_sdk_sf", Context.MODE_PRIVATE);
		if(PubUtils.getCompanyInfo(mActivity).equals("true")){
			YsdkLoginManager.getInstance(mActivity).initSdk(mActivity);
		}
		xoSdkInit(mActivity);
	}
	
	/**
	 * Every call replaces mActivity, but only the first call builds the instance and replays
	 * stored reports. Platform reports are sent on the calling thread and YSDK notifies on a new
	 * thread.
	 */
	public static XoSdk getInstance(Activity activity) {
		mActivity = activity;
		if(instance == null) {
			instance = new XoSdk();
			// The constructor's xoSdkInit has already created both databases, so these branches
			// normally find them set.
			if(dbHelper==null||dbHelper.equals("")){
				dbHelper=new ErrorUrlDatabase(mActivity);
			}
			if(dbysdkHelper==null||dbysdkHelper.equals("")){
				dbysdkHelper = new ErrorYsdjUrlDatabase(mActivity);
			}
			updateJallatroPlatform(mActivity);
			// the stored notifies go over the network, which Android refuses on the UI thread
			new Thread(new Runnable() {
				public void run() {
					updateYsdkOrderid(mActivity);
				}
			}).start();
			// A failure in the device report is printed and does not stop the instance from being
			// returned.
			try {
				LoginStateManager.reportDeviceInfo(null,"checkclose");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.v("youshang","版本："+sdk_version);
		}
		return instance;
	}
	
	/**
	 * Returns true once any Activity is stored; it does not check that the app key or payment
	 * manager were set up.
	 */
	private static boolean isInit() {
		if(mActivity == null) {
			return false;
		}
		return true;
	}
	
	public void showExit(Context context, ExitCallBack exitcallback) {
		mActivity.runOnUiThread(new ExitTask(this, exitcallback));
	}
	
	public void onSdkRegister() {
		if(!isInit()) {
			return;
		}
	}

	/**
	 * Before init, the failure is reported straight through the callback with codes 1 and 1 and
	 * channel "xo", and no UI work happens.
	 */
	public void onSdkPay_(Activity activity, int payType, String productName, 
			String passBack, String level, XoCallBack callback) {
		if(!isInit()) {
			callback.payResult(1, 1, "未初始化", "", "xo");
			return;
		}
		activity.runOnUiThread(new PayRunnable(this, activity, payType, productName, passBack, level, callback));
	}

	/**
	 * A second call within 1500 ms of the last one gets codes 1 and 2 with "ZZ" removed from
	 * passBack, so "ZZ123" becomes "123". Otherwise the request runs on a new thread.
	 */
	public void reuqrstPaytype(Activity activity, int payType, String productName,
			String passBack, String level, XoCallBack callback) {
		if(System.currentTimeMillis()-showTime<1500) {
			callback.payResult(1, 2, "操作太频繁。", passBack.replace("ZZ", ""), "alipay");
			return;
		}
		showTime = System.currentTimeMillis();
		new Thread(new PayTypeRequestTask(this, activity, callback, passBack, level, payType, productName)).start();
	}
	
	/**
	 * When the app key is empty, this returns before the payment manager, the SignUtil key and the
	 * tracker are set.
	 */
	public void onSdk_Init() {
		String AppKey = PubUtils.getAppKey(mActivity);
		if(PubUtils.isEmpty(AppKey)) {
			XLog.v("参数值不对");
			return;
		}
		setXoAppKey(AppKey);
		payment = PaymentManager.getInstance(mActivity);
		SignUtil.setAppKey(getAoappKey());
		tdTracker = ReyunTracker.getInstance(mActivity);
	}
	
	
	
	/**
	 * Starts only when no timer exists and the real-name flag is "true". The task first runs after
	 * time ms and then every timeHosted ms on the Timer's own thread.
	 */
	final void setRealNameTimer(final int time,final int timeHosted,final XoLoginCallBack callback){
		if(timer == null&&"true".equals(getRealName())){
			timer= new Timer();
			LoginTimerTask loginTimer=new LoginTimerTask(this, callback);
			timer.schedule(loginTimer, time, timeHosted);
		}else{
			LogUtil.logVerbose("timer is not null");
		}
	}
	
	/**
	 * The count stored under the account id grows with each setIntValue call. Once the real-name
	 * flag is "true", a callback is given and the converted minutes pass 60, the timer stops and
	 * the real-name registration dialog is shown.
	 */
	final void guestLoginTime(final String accountId,final XoLoginCallBack callback){
		int times=getIntValue(accountId);
		XLog.v("guestLoginTime=="+times+",obj:"+callback+",real:"+getRealName()+",minute"+PubUtils.getToMinute(times));
		if("true".equals(getRealName())&&callback!=null&&PubUtils.getToMinute(times)>60){
			clearTimer();
			TS_Custom_Login_Dialog(callback, "根据《关于防止未成年人沉迷网络游戏的通知》相关规定，" +
					"未实名注册的账号试玩满60分钟后，需要进行实名注册才能进入游戏。" +
					"请完善对应信息进行认证。","real_guest");
		}
	}
	
	private static void clearTimer(){
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
	}
	
	/**
	 * Copies the bean into static fields, registers the real-name listener, posts the binding
	 * check, and only then reports success. Any exception before loginSuccess is printed, and the
	 * callback then gets neither success nor failure.
	 */
	final void setLoginInfo(UserBean bean,XoLoginCallBack callback){
		try {
			XLog.v(bean.toString());
			set_accountid(bean.getUserId());
			setPhone(bean.getPhone());
			setEmail(bean.getEmail());
			setGameUrl(bean.getGameUrl());
			setShareUrl(bean.getShareUrl());
			setServerUrl(bean.getServerUrl());
			setIsBinding(bean.getIsBinding());
			setAge(PubUtils.parseInt(bean.getAge()));
			setWorkType(PubUtils.parseInt(bean.getWorktype()));
			setRealName(bean.getRealName());
			setShowkickout(bean.getShowkickout());
			setClosekickout(bean.getClosekickout());
			String yshrealname=bean.getIsOpenRealName();
			// ysdkApi is assigned only by isHasPermission when both permissions are already
			// granted.
			ysdkApi.setRealNameListener(new RealNameListener(this, callback));
			mActivity.runOnUiThread(new BindCheckRunnable(this, yshrealname));
			callback.loginSuccess(bean);
			} catch (Exception e) {
			e.printStackTrace();
			}
	}
	final void showKickOutDialog(String content,String isShow){
		XLog.v("kick.."+getShowkickout());
		mActivity.runOnUiThread(new KickOutDialogTask(this,content, isShow));//提醒是否退出游戏对话框
	}
	
	public void showRealName(String gpsContent) {
		if(ysdkApi!=null){
			ysdkApi.showRealName(gpsContent);
		}
	}

	/**
	 * Uses the 1500 ms debounce on guestTime, then registers as a guest with empty account fields.
	 */
	public void showOneLoginView(final XoLoginCallBack callback){
		if(System.currentTimeMillis()-guestTime<1500){
			callback.loginFail("频繁操作。。");
			return;
		}
		guestTime = System.currentTimeMillis();
		RegistCallback.regist(mActivity, new LoginListener(this, callback),
				"","","guest","");
	}

	/**
	 * Replaces both database helpers on every call.
	 */
	public  static void xoSdkInit(Context context) {
		dbHelper = new ErrorUrlDatabase(context);
		dbysdkHelper = new ErrorYsdjUrlDatabase(context);
		;

	}
	
	/**
	 * Asks for storage and phone permissions, and PermissionCallback receives the outcome;
	 * exceptions are only printed.
	 */
	public  static void requestPermission(){
	try {
		PermissionHelper.with(mActivity).constantRequest().permission(Permission.STORAGE, Permission.PHONE)
		.request(new PermissionCallback());
	} catch (Exception e) {
		e.printStackTrace();
	}
	}
	/**
	 * Only request code 0 goes to the payment channel, but every result is also passed to the YSDK
	 * login manager.
	 */
	public void onActivityResult(int req, int res, Intent data) {
		XLog.v("onActivityResult");
		if(req == 0) {
			payment.onChannelResult(req, res, data);
		}
		XLog.v("onActivityResult：req:" + req + "--res:" + res + "--" + data);
		YsdkLoginManager.getInstance(mActivity).onActivityResult(req, res, data);
	}
	
	public void onNewIntent(Intent intent) {
		XLog.v("onNewIntent");
		YsdkLoginManager.getInstance(mActivity).handleIntent(intent);
	}
	private String getAoappKey() {
		return xoAPPKey;
	}


	public void setXoAppKey(String xoAppKey){
		this.xoAPPKey = xoAppKey;
	}

	/**
	 * The given id is stored as the role id, not the account id. Registration is then reported
	 * with the account id that login already set.
	 */
	public void setAccount(String accountid, String type2, String serverid){
		if(!isInit()) {
			return;
		}
		if(PubUtils.isEmpty(accountid)) {
			XLog.v("accountid----获取失败！");
			mActivity.runOnUiThread(new AccountErrorTask(this));
			return;
		}
		set_roleid(accountid);
		set_serverid(serverid);
		doRegisterEvent(get_accountid(), serverid, PubUtils.getAppID(mActivity), accountid);
	}
	
	/**
	 * Both buttons are handled by listener classes, and the dialog cannot be dismissed without
	 * choosing one.
	 */
	public static void gotoPermissionSettings() {
		AlertDialog.Builder builder =new AlertDialog.Builder(mActivity);
		builder.setMessage("获取权限被拒绝，为更好的体验游戏，请开启存储和电话权限").setCancelable(false)
		.setPositiveButton("去设置",new ExitConfirmListener())
		.setNegativeButton("取消", new ExitCancelListener());
		builder.create().show();
	}
	
	
	/**
	 * Needs the account id set by an earlier login. The accountid argument becomes the role id, qn
	 * becomes the server id, and serverid is passed to postlogin separately.
	 */
	public void onLogin(String serverid, String qn, String accountid) {
		if(!isInit()) {
			return;
		}
		String accountid_old = get_accountid();
		if(PubUtils.isEmpty(accountid_old)) {
			XLog.v("accountid----获取失败！");
			mActivity.runOnUiThread(new LoginAccountErrorTask(this));
			return;
		}
		XoPayParam.set_roleid(accountid);
		XoPayParam.set_serverid(qn);
		JallatroPlatform.getInstance(mActivity).postlogin(accountid_old, qn, PubUtils.getAppID(mActivity), serverid, accountid);
		tdTracker.reportLoginBusiness(accountid_old);
		XLog.v("accountid=" + accountid_old + "--serverid--" + qn);
	}
	
	
	/**
	 * The platform register post is sent on every call. The tracker login is reported only while
	 * "accountid_io" is empty, and this method then fills it, so that happens once per stored
	 * preferences.
	 */
	public void doRegisterEvent(String accountid_old,String serverid,String appid,String acc ){
		if(!isInit()) {
			return;
		}
		JallatroPlatform.getInstance(mActivity).postregister(accountid_old,serverid,appid,acc);
		XLog.v("reg = "+accountid_old+"===accountid_io="+getStringValue("accountid_io"));
		if(getStringValue("accountid_io")==null||"".equals(getStringValue("accountid_io"))){
			tdTracker.reportLogin(accountid_old);
			setStringValue("accountid_io", accountid_old);
		}
	}
	
	/**
	 * Amounts are in cents. For "650" the platform gets "6.5" from double division, the purchase
	 * log gets 6 from integer division, and the tracker gets the raw "650".
	 */
	public void doRechargeSuccessEvent(){
		String tradeno = get_goodname();
		String accountid = get_accountid();
		if (PubUtils.isEmpty(accountid)) {
			XLog.v("accountid----获取失败！");
			mActivity.runOnUiThread(new ParamErrorToastTask(this));
			return;
		}	
		JallatroPlatform.getInstance(mActivity).postRecharge(accountid, get_serverid(), PubUtils.getAppID(mActivity), 
				Double.parseDouble(get_amt())/100+"", tradeno, get_goodid(), get_goodname(), get_testflag(), "1", get_orderid(), get_roleid(), get_payType(), "3");
		tdTracker.reportPayment(accountid,get_orderid(),get_amt(), "CNY", get_payType());
		AppLogHelper.getInstance(mActivity).reportPurchase(get_orderid(), tradeno, get_goodid(), get_payType(), (PubUtils.parseInt(get_amt())/100));
	}
	
	/**
	 * amt is in cents and divided as a double, so "650" reports 6.5; a non-numeric amt makes
	 * Double.parseDouble throw.
	 */
	public static void doRechargeEvent(String orderno,String testflag,String amt,String payType){
		if(!isInit()) {
			return;
		}
		double amt1=Double.parseDouble(amt);
		tdTracker.reportOrder(orderno, amt1/100, "CNY", testflag);
	}
	public  void doInitEvent(){
		if(!isInit()) {
			return;
		}
	}
	
	public static String getServerUrl() {
		return serverUrl;
	}
	
	public static void setServerUrl(String serverUrl) {
		XoSdk.serverUrl = serverUrl;
	}
	
	public static String getGameUrl() {
		return gameUrl;
	}

	public static void setGameUrl(String gameUrl) {
		XoSdk.gameUrl = gameUrl;
	}


	/**
	 * 设置Debug模式
	 * @param debug false 无Debug
	 * */
	public void setDebug(boolean debug) {
		set_Debug(debug);
		LoginDialog.updateDebugMode();
	}

	/**
	 * Sets debug on the logger and the payment manager at once; the UI-side flag is applied later
	 * on the UI thread.
	 */
	public void set_Debug(boolean debug) {
		XLog.setDebug(debug);
		PaymentManager.setDebugMode(debug);
		mActivity.runOnUiThread(new DebugFlagTask(this, debug));
	}

	
	
	public void TS_Dialog(XoCallBack payresult, String description) {
		mActivity.runOnUiThread(new TipDialogTask(this,  payresult, description));
	}
	public void TS_Custom_Dialog(XoCallBack payresult, String button, String description, String title) {
		mActivity.runOnUiThread(new ExitDialogTask(this, description, title, payresult, button));
	}
	
	
	/**
	 * Posts the dialog with the given text and title to the UI thread; guestLoginTime uses it for
	 * the real-name notice.
	 */
	public void TS_Custom_Login_Dialog(XoLoginCallBack payresult, String description, String title) {
		mActivity.runOnUiThread(new ExitDialogRunnable(this, description, title));
	}
	
	// 设置全局变量的值
	public static void setStringValue(String key, String value) {  
	    // Does nothing when the preferences are not yet open, so early writes are lost.
	    if (sharedPreferences == null) {  
	        return;  
	    }  
	    sharedPreferences.edit().putString(key, value).commit();  
	}  

	public static void setIntValue(String key, int value) {  
	    if (sharedPreferences == null) {  
	        return;  
	    }  
	    // Adds to the stored value instead of replacing it: with 30 stored, setIntValue(key, 5)
	    // leaves 35.
	    sharedPreferences.edit().putInt(key, value+getIntValue(key)).commit();
	}
	// 获取String类型
	public static String getStringValue(String key) {
	    // Returns "" both before the preferences exist and when the key is missing, so callers
	    // cannot tell these apart.
	    if (sharedPreferences == null) {
	        return "";
	    }
	    return sharedPreferences.getString(key, "");
	}

	// 获取int类型
	public static int getIntValue(String key) {
	    if (sharedPreferences == null) {
	        return 0;
	    }
	    return sharedPreferences.getInt(key, 0);
	}

	// 删除int类型
	public static void removeIntValue(String key) {
	    if (sharedPreferences == null) {
	        return;
	    }
	    // Removes the key whatever type its value has.
	    sharedPreferences.edit().remove(key).commit();
	}

	public static String getPhone() {
		return phone;
	}

	public static void setPhone(String phone) {
		XoSdk.phone = phone;
	}

	public static String getEmail() {
		return email;
	}

	public static void setEmail(String email) {
		XoSdk.email = email;
	}

	public static void setShareUrl(String shareUrl) {
		XoSdk.shareUrl = shareUrl;
	}

	public static String getShareUrl() {
		return shareUrl;
	}

	/*
	 * 上报用户数据
	 */
	public static void updateJallatroPlatform(Activity context) {
		// Posts every stored report again with its title and numeric flag; an exception ends the
		// loop and is printed.
		try {
			if(dbHelper==null){
				return;
			}
			ArrayList<ErrorUrlEntry> data = dbHelper.getAllEntries();
			if (data != null && data.size() > 0) {
				for (ErrorUrlEntry errorUrl : data) {
					XLog.v("dbHelper=" +errorUrl.getFlag()+"----"
							+ errorUrl.getTitle());
					JallatroPlatform.getInstance(context).postJallatroPlatform(errorUrl.getTitle(), PubUtils.parseInt(errorUrl.getFlag()), 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 上报腾讯用户信息
	 */
	public static void updateYsdkOrderid(Activity context) {
		// Sends each stored flag to the result endpoint and deletes an entry only when the JSON
		// reply has "ret" equal to 0.
		try {
			if(dbysdkHelper==null){
				return;
			}
			ArrayList<ErrorYsdjUrlEntry> data = dbysdkHelper.getAllEntries();
			if (data != null && data.size() > 0) {
				String flag="";
				for (ErrorYsdjUrlEntry errorUrl : data) {
					XLog.v("dbysdkHelper=" +errorUrl.getFlag()+"----"
							+ errorUrl.getTitle());
					String getResultUrl="http://pay.paycenter.example/PayServer/qqpayNotifyPay/ysdkResult.do";
					flag="";
					flag=errorUrl.getFlag();
					try {
				    String sendPost = PubUtils.sendPost(getResultUrl, flag);
				    JSONObject jsonObj = new JSONObject(sendPost);
				    if(jsonObj.has("ret")&&!jsonObj.isNull("ret")){
				    	int ret=jsonObj.getInt("ret");
				    	if(ret==0){
				    		dbysdkHelper.deleteByTitle(errorUrl.getTitle());
				    	}
				    }
					} catch (Exception e) {
						// this entry stays stored; the others are still sent
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Prefix for the keys "yyb_1" and "yyb_2" that showLoginView reads.
	 */
	public static String yyb_sf="yyb_";
	long loginTime_o;
	long loginTime;
	/**
	 * Debounce timestamp for reuqrstPaytype.
	 */
	long showTime;
	long exitTime;
	/**
	 * After the 1500 ms debounce, a remembered "account" opens LoginDialog. Otherwise "2", or "1"
	 * with both yyb_ values empty, goes to guest login. "0", "", null or the remaining "1" opens
	 * the YSDK switch page when company info is "true", else guest login; any other value does
	 * nothing.
	 */
	public void showLoginView(XoLoginCallBack callback) {
		if(!isInit()) {
			return;
		}
		if(System.currentTimeMillis()-_showTime<1500){
			callback.loginFail("操作太频繁了。。。");
			return;
		}
		_showTime = System.currentTimeMillis();
		openLogin = getOpenXoLog();
		XLog.v("sss:"+openLogin);
		String pf1 = getStringValue(yyb_sf+1);
		String pf2 = getStringValue(yyb_sf+2);
		if(LoginStateManager.getString("account")!=null&&!"".equals(LoginStateManager.getString("account"))){
			LoginDialog logindialog=new LoginDialog(mActivity);
			logindialog.setCancelable(false);
			logindialog.show();
			new LoginManager(mActivity);
			// LoginManager keeps the callback statically, so it must be set for the dialog's
			// result to reach the caller.
			LoginManager.setLoginCallback(new XoLoginResultListener(this, callback));
		} else if("1".equals(openLogin)&&"".equals(pf1)&&"".equals(pf2)) {
			showOneLoginView(callback);
		} else if ("2".equals(openLogin)) {
			showOneLoginView(callback);
		} else if (("0".equals(openLogin) || "".equals(openLogin)
				|| null == openLogin || "1".equals(openLogin))) {
			// "1" with a stored QQ/WeChat open id opens the YSDK page on its stored accounts
			if (PubUtils.getCompanyInfo(mActivity).equals("true")) {
				mActivity.runOnUiThread(new SwitchLoginRunnable(this, callback));
			} else {
				showOneLoginView(callback);
			}
		} else {
			return;
		}
	}
	
	/**
	 * When both permissions are granted, this initializes tracking, the YSDK object and the login
	 * state. Otherwise it only requests them, and ysdkApi stays null.
	 */
	public static void isHasPermission(){
		boolean checkPermissions=PermissionHelper.hasPermissions(mActivity, Permission.PHONE, Permission.STORAGE);
		if(checkPermissions){
			XLog.v("已经获取到权限Phone，不需要再次申请了");
			ReyunTrackingHelper.init(mActivity);
			// Both static fields refer to the same object.
			ysdk=ysdkApi=YsdkApi.getInstance(mActivity);
			    LoginStateManager.getInstance(mActivity);
		}else{
			XLog.v("还没有获取到权限或者部分权限未授予");
			XoSdk.requestPermission();
			
		}
	}
	public void setYsdkSwitchListener(YsdkSwitchListener switchListener){
		XLog.v("setYsdkSwitchListener");
		this.ysdkSwitchListener=switchListener;
	}
	YsdkSwitchListener ysdkSwitchListener;
	static YsdkApi ysdkApi;
	static YsdkTimer ysdk;
	static int updateTime=60000;
	Handler handler = new GuestLoginHandler(this);
	/**
	 * The same guest registration as showOneLoginView, but with no debounce and with a
	 * caller-given login type.
	 */
	public static  void SilentLoginView(XoLoginCallBack loginListener,String logintype) {
			SilentLoginListener silentLoginListener=new SilentLoginListener(loginListener);
			RegistCallback.regist(mActivity, silentLoginListener,"","","guest",logintype);
		}
	/**
	 * YSDK is resumed only once an account id is set; the login manager is always told.
	 */
	public static void onResume(Activity activity) {
		XLog.v("onResume");
		if(!isInit()) {
			return;
		}
		if(!PubUtils.isEmpty(get_accountid())){
			ysdkApi.resume();
		}
		YsdkLoginManager.getInstance(activity).onResume(activity);
		
		
	}

	/**
	 * While logged in, this pauses YSDK and cancels the real-name timer so setRealNameTimer can
	 * start a fresh one. It also replays stored platform reports; exceptions are printed.
	 */
	public static void onPause(Activity activity) {
		if(!isInit()) {
			return;
		}
		try {
			if(!PubUtils.isEmpty(get_accountid())){
				ysdkApi.pause();
				clearTimer();
			}
			updateJallatroPlatform(activity);
			YsdkLoginManager.getInstance(activity).onPause(activity);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		XLog.v("onPause");
	}

	/**
	 * Has no isInit check and forwards straight to the login manager for the given Activity.
	 */
	public static void onStop(Activity activity) {
		XLog.v("onStop");
		YsdkLoginManager.getInstance(activity).onStop(activity);
	}

	public static void onRestart(Activity activity) {
		XLog.v("onRestart");
		YsdkLoginManager.getInstance(activity).onRestart(activity);
	}

	public static void onDestroy(Activity activity) {
		XLog.v("onDestroy");
		YsdkLoginManager.getInstance(activity).onDestroy(activity);
	}
	
}
