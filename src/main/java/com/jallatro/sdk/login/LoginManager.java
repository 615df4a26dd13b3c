/*
 * Drives login, verification, registration and ID-card binding against a remote endpoint. Each
 * public request method builds a form-parameter map tagged with a numeric "mid" operation code,
 * passes it to LoginRequest.requestLogin with a listener, and routes the reply to a ChannelUtil or
 * UserLoginCallback. Device identity is sent as MAC and MAC2, with the Android ID as a fallback in
 * the login and registration flows. Login replies become a UserBean through parseUserBean and go
 * to the static loginCallback, which is shared by every instance, so setLoginCallback must be
 * called before a login for its result to be seen. Instances need the Context constructor, since
 * the no-argument one leaves context null.
 */
package com.jallatro.sdk.login;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.jallatro.pay.util.ChannelUtil;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.DeviceUtils;
import com.jallatro.sdk.login.res.LoginListener;
import com.jallatro.sdk.login.res.LoginRequest;
import com.brivalin.comm.XLog;
import com.brivalin.comm.XoSdk;
import com.brivalin.comm.util.MacUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {
	private static int CODE_LOGIN_FAIL = 10801;
	private static int CODE_LOGIN_SUCCESS = 10802;
	/**
	 * Values of the "mid" request parameter, which names the operation; the two email codes are
	 * shared by verification, code sending and registration, picked by the action type.
	 */
	private static final int MID_MAC_LOGIN = 1000;
	private static final int MID_PHONE_VERIFY = 1022;
	private static final int MID_REGISTER = 1023;
	private static final int MID_ACCOUNT_LOGIN = 1024;
	private static final int MID_EMAIL_VERIFY = 1035;
	private static final int MID_EMAIL_FORGOT_PWD = 1036;   
	private static final int MID_CARD_BIND = 1055;
	/**
	 * Set only by the one-argument constructor; the request methods pass it to every device and
	 * storage helper.
	 */
	Context context;
	private static final String LOG_TAG = "Login";

	public LoginManager() {
	}

	public LoginManager(final Context context) {
		this.context = context;
	}

	/*
	 * 解析登录返回的用户数据
	 */
	private static UserBean parseUserBean(final String text) {
		// Fields start null apart from the two kickout defaults in UserBean, so an absent or
		// JSON-null key leaves that field null rather than empty.
		final UserBean userBean = new UserBean();
		try {
			// Malformed text or a missing "content" object throws JSONException, which is logged;
			// the bean is still returned with any fields set before the failure, never null.
			final JSONObject json = new JSONObject(text);
			final JSONObject content = json.getJSONObject("content");
			// Pairing has with isNull skips both absent keys and explicit JSON nulls, so only
			// present values overwrite the bean.
			if (content.has("user_info") && !content.isNull("user_info")) {
				JSONObject userInfo = content.getJSONObject("user_info");
				if (userInfo != null) {
					if (userInfo.has("usercode") && !userInfo.isNull("usercode")) {
						userBean.setUserId(userInfo.getString("usercode"));
					}
					if (userInfo.has("phone") && !userInfo.isNull("phone")) {
						userBean.setPhone(userInfo.getString("phone"));
					}
					if (userInfo.has("email") && !userInfo.isNull("email")) {
						userBean.setEmail(userInfo.getString("email"));
					}
					if (userInfo.has("nickname") && !userInfo.isNull("nickname")) {
						userBean.setUserName(userInfo.getString("nickname"));
					}
					if (userInfo.has("token") && !userInfo.isNull("token")) {
						userBean.setToken(userInfo.getString("token"));
					}
					if (userInfo.has("shareUrl") && !userInfo.isNull("shareUrl")) {
						userBean.setShareUrl(userInfo.getString("shareUrl"));
					}
					if (userInfo.has("serverUrl") && !userInfo.isNull("serverUrl")) {
						userBean.setServerUrl(userInfo.getString("serverUrl"));
					}
					if (userInfo.has("gameUrl") && !userInfo.isNull("gameUrl")) {
						userBean.setGameUrl(userInfo.getString("gameUrl"));
					}
					if (userInfo.has("isBinding") && !userInfo.isNull("isBinding")) {
						userBean.setIsBinding(userInfo.getString("isBinding"));
					}
					if (userInfo.has("RealName") && !userInfo.isNull("RealName")) {
						userBean.setRealName(userInfo.getString("RealName"));
					}
					if (userInfo.has("isOpenRealName") && !userInfo.isNull("isOpenRealName")) {
						userBean.setIsOpenRealName(userInfo
								.getString("isOpenRealName"));
					}
					if (userInfo.has("showkickout") && !userInfo.isNull("showkickout")) {
						userBean.setShowkickout(userInfo.getString("showkickout"));
					}
					if (userInfo.has("closekickout") && !userInfo.isNull("closekickout")) {
						userBean.setClosekickout(userInfo.getString("closekickout"));
					}
					// The username and userpwd keys fill the Aclogin fields, separately from
					// nickname, which fills userName.
					if (userInfo.has("username") && !userInfo.isNull("username")) {
						userBean.setAcloginName(userInfo.getString("username"));
					}
					if (userInfo.has("userpwd") && !userInfo.isNull("userpwd")) {
						userBean.setAcloginpwd(userInfo.getString("userpwd"));
					}				
					if (userInfo.has("isNewUser") && !userInfo.isNull("isNewUser")) {
						userBean.setIsNewUser(userInfo.getString("isNewUser"));
					}
					if (userInfo.has("worktype") && !userInfo.isNull("worktype")) {
						userBean.setWorktype(userInfo.getString("worktype"));
					}
					if (userInfo.has("age") && !userInfo.isNull("age")) {
						userBean.setAge(userInfo.getString("age"));
					}
				}
			}
		} catch (JSONException e) {
			Log.e(LOG_TAG, "parse login json error");
		}

		return userBean;
	}

	/*
	 * http post请求
	 */
	public static String postForm(final String loginUrl, final String content) {
		URL url = null;
		HttpURLConnection urlConnection = null;
		// Returns the body with line breaks dropped by readLine, e.g. "a\nb" comes back as "ab";
		// returns null on a non-200 status or on a URL, method or I/O error.
		final StringBuffer resultBuffer = new StringBuffer();
		try {

			url = new URL(loginUrl);

			urlConnection = (HttpURLConnection) url.openConnection();
			// Read timeout is 15 s and connect timeout 30 s.
			urlConnection.setReadTimeout(15 * 1000);
			urlConnection.setConnectTimeout(30 * 1000);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setUseCaches(false);
			urlConnection.setRequestProperty("Connection", "Keep-Alive");
			urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
			urlConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			urlConnection.setRequestMethod("POST");

			// connect runs only after every request property is set, because headers cannot be
			// changed once the connection is open.
			urlConnection.connect();

			final BufferedWriter out = new BufferedWriter(
					new OutputStreamWriter(urlConnection.getOutputStream(),
							"UTF-8"));

			// content is written as-is, so the caller must pass an already URL-encoded form body.
			out.write(content);

			out.flush();

			// Reading the status ends the request; only exactly 200 counts as success, so any
			// other 2xx code also yields null.
			if (urlConnection.getResponseCode() == 200) {

				final BufferedReader br = new BufferedReader(
						new InputStreamReader(urlConnection.getInputStream()));
				String inputLine = null;
				while ((inputLine = br.readLine()) != null) {
					resultBuffer.append(inputLine);
				}
			} else {
				Log.i("网络异常", "响应码:" + urlConnection.getResponseCode());
				return null;
			}
			return resultBuffer.toString();
		} catch (MalformedURLException e) {
			Log.e("net error", "网络地址解析错误");
			return null;
		} catch (ProtocolException e) {
			Log.e("net error", "HTTP方法名设置错误");
			return null;
		} catch (IOException e) {
			Log.e("net error", "网络输出流打开失败");
			return null;
		} finally {
			// Runs on every exit, including the early null returns.
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}

	public static void setLoginCallback(final UserLoginCallback callback) {
		loginCallback = callback;
	}

	public static void setExtraCallback(final RegistResultListener extraCallback) {
		LoginManager.extraCallback = extraCallback;
	}

	/**
	 * loginCallback is null-checked before each use in this class; because the fields are static,
	 * the last callbacks set serve all instances and all pending requests.
	 */
	static UserLoginCallback loginCallback;
	static RegistResultListener extraCallback;

	/**
	 * Applies the same timeouts and form headers as postForm but leaves the request method unset.
	 */
	private static void configureConnection(final HttpURLConnection urlConnection) {
		urlConnection.setReadTimeout(15 * 1000);
		urlConnection.setConnectTimeout(30 * 1000);
		urlConnection.setDoInput(true);
		urlConnection.setDoOutput(true);
		urlConnection.setUseCaches(false);
		urlConnection.setRequestProperty("Connection", "Keep-Alive");
		urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
		urlConnection.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
	}

	/**
	 * Reports a closed login to the shared callback as an error whose message is "close".
	 */
	private static void notifyClose() {
		if (loginCallback != null) {
			loginCallback.onLoginError("close");
		}
	}

	/*
	 * 1000 mac 登录
	 */
	public final void loginByMac(final ChannelUtil callback, final String loginType) {

		final String loginName;
		// With loginType "1", stored credentials take priority: if account and pwd are both
		// non-empty the request goes through loginByAccount and device login is skipped; otherwise
		// it falls through. loginType must not be null.
		if (loginType.equals("1")) {
			loginName = DeviceUtils.getString(context, "account", "");
			final String loginPwd = DeviceUtils.getString(context, "pwd", "");
			if (loginName != null && !"".equals(loginName) && loginPwd != null
					&& !"".equals(loginPwd)) {
				loginByAccount(loginName, loginPwd, callback);
				return;
			}
		} 

		// A MAC string containing a comma is split, e.g. "aa,bb" gives MAC "aa" and MAC2 "bb";
		// without a comma MAC2 stays empty and the Android ID replaces the MAC only when the IMEI
		// or the MAC is null.
		final String _imei = PubUtils.getImei(context);
		final String macStr = MacUtils.getMacAddress(context);
		String realMac = macStr;
		String remacStr = "";
		if (macStr != null && macStr.contains(",")) {
			final String macMac[] = macStr.split(",");
			realMac = macMac[0];
			remacStr = macMac[1];
		} else if (_imei == null || macStr == null) {
			realMac = PubUtils.getAndroidId(context);
		}

		final Map<String, String> params = new HashMap<String, String>();

		// Mid 1000 sends no account or password, only device identifiers and the app version code.
		params.put("mid", String.valueOf(MID_MAC_LOGIN));
		params.put("MAC", realMac);
		params.put("MAC2", remacStr);
		params.put("_androidid", PubUtils.getAndroidId(context));
		params.put("versionCode", PubUtils.getVserionCode(context));

		LoginRequest.requestLogin(context, params, new LoginListener() {

			@Override
			public void onSuccess(String text) {
				// The shared callback gets the parsed user before the ChannelUtil is released,
				// whatever the login type.
				UserBean userBean = LoginManager.parseUserBean(text);
				if (loginCallback != null) {
					loginCallback.onUserLoaded(userBean);
				}
				callback.release();

				// Only loginType "1" reports the outcome to the ChannelUtil, treating a bean whose
				// userId and userName both equal "" as a failure.
				if ("1".equals(loginType)) {
					if ("".equals(userBean.getUserId())
							&& "".equals(userBean.getUserName())) {
						callback.notifyCallback("登录失败！");
					} else {
						callback.onResume();
					}
				}

				// A device login made with no stored account or password increments the "loginMac"
				// count; any exception here is caught and printed so it cannot break the success
				// path.
				try {
					final String loginName = DeviceUtils.getString(context, "account", "");
					final String loginPwd = DeviceUtils.getString(context, "pwd", "");
					if (loginName.equals("") && loginPwd.equals("")) {
						LoginStateManager.incrementCount("loginMac");
					} else {
						XLog.v("is login success");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(int errorCode, String message) {
				// Both the shared callback and the ChannelUtil receive the server message;
				// errorCode is not passed on.
				Log.d(LOG_TAG, "loginByMac fail " + message);
				if (loginCallback != null) {
					loginCallback.onLoginError(message);
				}
				callback.notifyCallback(message);
			}
		});
	}

	/*
	 * 1024 用户名密码登录 手机号码 类型 type="phone" 邮箱 type="email"
	 */
	public final void loginByAccount(final String phoneOrEmail, final String password,
			final ChannelUtil callback) {
		// Device identifiers follow the same MAC, MAC2 and Android ID rules as loginByMac.
		final String _imei = PubUtils.getImei(context);
		final String macStr = MacUtils.getMacAddress(context);
		String realMac = macStr;
		String remacStr = "";
		if (macStr != null && macStr.contains(",")) {
			final String macMac[] = macStr.split(",");
			realMac = macMac[0];
			remacStr = macMac[1];
		} else if (_imei == null || macStr == null) {
			realMac = PubUtils.getAndroidId(context);
		}

		final Map<String, String> params = new HashMap<String, String>();
		params.put("mid", String.valueOf(MID_ACCOUNT_LOGIN));
		params.put("MAC", realMac);
		params.put("MAC2", remacStr);
		// The phone key carries the identifier whether it is a phone number or an email; the type
		// parameter tells which.
		params.put("phone", phoneOrEmail);
		params.put("uaType", "account");
		params.put("_androidid", PubUtils.getAndroidId(context));

		params.put("password", password);

		// Anything DeviceUtils.isValidEmail accepts is sent with type "email", everything else
		// with type "phone".
		final String type = DeviceUtils.isValidEmail(phoneOrEmail) ? "email" : "phone";
		params.put("type", type);
		params.put("versionCode", PubUtils.getVserionCode(context));
		LoginRequest.requestLogin(context, params, new LoginListener() {

			@Override
			public void onSuccess(String text) {
				UserBean userBean = LoginManager.parseUserBean(text);
				if (loginCallback != null) {
					loginCallback.onUserLoaded(userBean);
				}
				// Unlike loginByMac, the outcome always reaches the ChannelUtil: release first,
				// then notifyCallback with a failure text if both userId and userName equal "",
				// otherwise onResume.
				callback.release();
				if ("".equals(userBean.getUserId())
						&& "".equals(userBean.getUserName())) {
					callback.notifyCallback("登录失败！");
				} else {
					callback.onResume();
				}
			}

			@Override
			public void onError(int errorCode, String message) {
				Log.d(LOG_TAG, "login fail " + message);
				if (loginCallback != null) {
					loginCallback.onLoginError(message);
				}
				callback.notifyCallback(message);
			}
		});
	}

	/*
	 * 1022 手机号码验证 1035 邮箱验证
	 */
	public final void verifyCode(final String phoneOrEmail, final String verifyNum,
			final String actionType, final ChannelUtil callback) {
		// Phones always use mid 1022; emails use 1036 when actionType is "lookforPWD" and 1035
		// otherwise. actionType is read only for emails, where it must not be null.
		final Map<String, String> params = new HashMap<String, String>();
		final String type = DeviceUtils.isValidEmail(phoneOrEmail) ? "email" : "phone";
		if (type.equals("phone")) {
			params.put("mid", String.valueOf(MID_PHONE_VERIFY));
			params.put("phone", phoneOrEmail);
		} else {
			params.put("mid",
					actionType.equals("lookforPWD")?String.valueOf(MID_EMAIL_FORGOT_PWD):
						String.valueOf(MID_EMAIL_VERIFY));
			params.put("email", phoneOrEmail);
		}
		params.put("verify_num", verifyNum);
		params.put("_androidid", PubUtils.getAndroidId(context));
		// account is the accountName stored in LoginStateManager, not an argument.
		params.put("account", LoginStateManager.getString("accountName"));
		params.put("type", "verify");
		LoginRequest.requestLogin(context, params, new LoginListener() {

			@Override
			public void onSuccess(String text) {
				// Success closes the ChannelUtil without reading the body; failures go to
				// notifyLoginCallback and never to the shared loginCallback.
				callback.close();

			}

			@Override
			public void onError(int errorCode, String message) {
				Log.d(LOG_TAG, "checkVerifyCode fail " + message);
				callback.notifyLoginCallback(message);
			}
		});

	}

	/*
	 * 1000 游客mac登录
	 */
	public final void guestLogin(final String userName, final String password, 
			final String guestType, String mac,
			final UserLoginCallback guestCallback) {
		final String _imei = PubUtils.getImei(context);
		final String macStr = MacUtils.getMacAddress(context);
		String realMac = macStr;
		String remacStr = "";

		if (macStr != null && macStr.contains(",")) {
			final String macMac[] = macStr.split(",");
			realMac = macMac[0];
			remacStr = macMac[1];
		} else if (_imei == null || macStr == null) {
			realMac = PubUtils.getAndroidId(context);
		}

		// A non-empty caller mac is sent as both MAC and MAC2, e.g. device "aa,bb" with mac "cc"
		// gives MAC "cc" and MAC2 "cc"; an empty one gives MAC "aa" and MAC2 "bb".
		if (!PubUtils.isEmpty(mac)) {
			remacStr = mac;
		} else {
			mac = realMac;
		}
		final Map<String, String> params = new HashMap<String, String>();
		// Still mid 1000, but userName, userpwd and guestType are added to the device fields.
		params.put("mid", String.valueOf(MID_MAC_LOGIN));
		params.put("MAC", mac);
		params.put("MAC2", remacStr);
		params.put("uaType", "account");
		params.put("userName", userName);
		params.put("userpwd", password);
		params.put("_androidid", PubUtils.getAndroidId(context));
		params.put("versionCode", PubUtils.getVserionCode(context));
		params.put("guestType", guestType);
		
		// 日志中不输出密码
		final Map<String, String> logParams = new HashMap<String, String>(params);
		logParams.remove("userpwd");
		XLog.v("guest.."+logParams.toString()) ;
		
		LoginRequest.requestLogin(context, params, new LoginListener() {

			@Override
			public void onSuccess(String text) {
				XLog.v("loginByMac succ") ;
				final UserBean userBean = LoginManager.parseUserBean(text);
				// The per-call guestCallback, if set, always hears the result; the shared
				// loginCallback hears it only when a non-empty userName was given.
				if (guestCallback != null) {
					guestCallback.onUserLoaded(userBean);
				}
				if ((userName != null && !"".equals(userName))
						&& loginCallback != null) {
					loginCallback.onUserLoaded(userBean);
				}
				try {
					final String loginName = DeviceUtils.getString(context, "account", "");
					final String loginPwd = DeviceUtils.getString(context, "pwd", "");
					// The loginMac count rises only when no account or password is stored, the
					// user is not marked new, neither password nor userName equals "", and
					// isBinding is empty. If the reply lacks isNewUser, getIsNewUser returns null,
					// the equals call throws, and the catch skips the count.
					if (loginName.equals("") && loginPwd.equals("")) {
						if(!userBean.getIsNewUser().equals("true")){
							if(!(("").equals(password) || ("").equals(userName) )&&PubUtils.isEmpty(userBean.getIsBinding())){
								XLog.v("***=="+userName);
								LoginStateManager.incrementCount("loginMac") ;
							}
						}
					} else {
						XLog.v("is login success");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int errorCode, String message) {
				Log.d(LOG_TAG, "loginByMac fail " + message);
				if (guestCallback != null) {
					guestCallback.onLoginError(message);
				}
				if ((userName != null && !"".equals(userName))
						&& loginCallback != null) {
					loginCallback.onLoginError(message);
				}
			}
		});
	}

	/*
	 * 1022 手机号码验证 1035 邮箱验证 1036 找回密码发送验证码
	 */
	public final void sendVerifyCode(final String phoneOrEmail, final String actionType, 
			final ChannelUtil callback) {
		// "lookforPWD" selects type getchecknum, and for email mid 1036; any other action selects
		// getverifynum, and for email mid 1035. Phones always use mid 1022, e.g. an email with
		// "lookforPWD" sends mid 1036 and type getchecknum. actionType must not be null.
		final Map<String, String> params = new HashMap<String, String>();
		final String type = DeviceUtils.isValidEmail(phoneOrEmail) ? "email" : "phone";
		if (type.equals("phone")) {
			params.put("mid", String.valueOf(MID_PHONE_VERIFY));
			params.put("phone", phoneOrEmail);
			if(actionType.equals("lookforPWD"))
				params.put("type", "getchecknum");
			else
				params.put("type", "getverifynum");
		} else {
			if(actionType.equals("lookforPWD")){
				params.put("mid", String.valueOf(MID_EMAIL_FORGOT_PWD));
				params.put("type", "getchecknum");
			}else{
				params.put("mid", String.valueOf(MID_EMAIL_VERIFY));
				params.put("type", "getverifynum");
			}
			params.put("email", phoneOrEmail);
		}
		params.put("_androidid", PubUtils.getAndroidId(context));
		
		LoginRequest.requestLogin(context, params, new LoginListener() {
			@Override
			public void onSuccess(String text) {
				callback.close();
			}
			@Override
			public void onError(int errorCode, String message) {
				// Only the error code is logged; the message goes to notifyLoginCallback.
				Log.d(LOG_TAG, "sendVerifyCode fail " + errorCode);
				callback.notifyLoginCallback(message);
			}
		});

	}

	/*
	 * 1023 phone注册 1035 邮箱注册 
	 * 1036 找回密码
	 */

	public final void registerAccount(final String phoneOrEmail, final String userPwd, final String type,
			final ChannelUtil callback) {
		
		final String _imei = PubUtils.getImei(context);
		final String macStr = MacUtils.getMacAddress(context);
		String realMac = macStr;
		String remacStr = "";
		if (macStr != null && macStr.contains(",")) {
			final String macMac[] = macStr.split(",");
			realMac = macMac[0];
			remacStr = macMac[1];
		} else if (_imei == null || macStr == null) {
			realMac = PubUtils.getAndroidId(context);
		}

		final Map<String, String> params = new HashMap<String, String>();
		// Phones register with mid 1023; emails reuse 1036 for "lookforPWD" and 1035 otherwise, so
		// type both selects the mid and is sent as the type parameter.
		final String phoneType = DeviceUtils.isValidEmail(phoneOrEmail) ? "email" : "phone";
		if (phoneType.equals("phone")) {
			params.put("mid", String.valueOf(MID_REGISTER));
			params.put("phone", phoneOrEmail);
		} else {
			params.put("mid",
					type.equals("lookforPWD")?String.valueOf(MID_EMAIL_FORGOT_PWD):
						String.valueOf(MID_EMAIL_VERIFY));
			params.put("email", phoneOrEmail);
		}
		params.put("MAC", realMac);
		params.put("MAC2", remacStr);
		params.put("type", type);
		params.put("password", userPwd);
		params.put("uaType", "account");
		params.put("_androidid", PubUtils.getAndroidId(context));
		params.put("versionCode", PubUtils.getVserionCode(context));		
		params.put("account", LoginStateManager.getString("accountName"));
		// This phoneType is the device model with its API level, e.g. model "X1" on API 30 is sent
		// as "X1(30)"; it is not the local phoneType variable.
		params.put("phoneType", Build.MODEL+"("+Build.VERSION.SDK_INT+")");
		
		// RegisterCallback receives this manager and the ChannelUtil and handles the reply.
		LoginRequest.requestLogin(context, params, new RegisterCallback(this, callback));
	}

	/*
	 * 1055 提交证件号
	 */
	public final void bindCard(final String uName, final String card, final ChannelUtil callback) {
		// There is no Android ID fallback here: MAC is the raw address whenever it has no comma.
		PubUtils.getImei(context);
		final String macStr = MacUtils.getMacAddress(context);
		String realMac = macStr;
		String remacStr = "";
		if (macStr != null && macStr.contains(",")) {
			final String macMac[] = macStr.split(",");
			realMac = macMac[0];
			remacStr = macMac[1];
		} 
		final Map<String, String> params = new HashMap<String, String>();
		params.put("mid", String.valueOf(MID_CARD_BIND));
		params.put("username", uName);
		params.put("MAC", realMac);
		params.put("MAC2", remacStr);
		params.put("cardno", card);
		params.put("_androidid", PubUtils.getAndroidId(context));
		// userid and usercode both carry the account id held by XoSdk and roleid its role, so the
		// request reflects XoSdk's state at call time.
		params.put("userid", XoSdk.get_accountid());
		params.put("usercode", XoSdk.get_accountid());
		params.put("roleid", XoSdk.get_roleid());
		// SaveRealNameCallback receives this manager and the ChannelUtil and handles the reply.
		LoginRequest.requestLogin(context, params, new SaveRealNameCallback(this, callback));
	}
}
