/*
 * Static Android helpers for a payment module: network checks, plain HTTP GET and POST returning
 * response text, MD5 hex digests, values read from the xo.config asset, device, SIM and package
 * details, purchase counters in SharedPreferences, and string and number conversions. doGet builds
 * a query URL, reads the body with convertStreamToString and unwraps it with getJsonValues, so
 * callers get either the JSON "body" field or "fail". Every asset getter runs the same line scan
 * over xo.config. setSaveBuyRecording writes the counters that the getBuy methods read.
 * showProcessDialog and closeProgressDialog share the static mpDialog.
 */
package com.jallatro.pay.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.reyun.tracking.sdk.Tracking;
import com.jallatro.pay.common.url.UrlSymbols;
import com.brivalin.comm.XLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PubUtils {
	static URL infoUrl = null;
	static InputStream inStream = null;
	static String line = "";
	/**
	 * Shared progress dialog; closeProgressDialog dismisses it only while it is showing, and
	 * clears the reference in every case.
	 */
	public static ProgressDialog mpDialog;
	static Handler handler = new Handler();
	static Runnable runnable = new DismissDialogTask();

	/**
	 * Returns false when there is no active network or when any exception is thrown, for example
	 * when the service lookup fails.
	 */
	public static boolean IsHaveInternet(final Context context) {
		try {

			ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connManager.getActiveNetworkInfo();

			return (info != null && info.isConnected());// 判断网络连接是否存在
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns the lowercase hex MD5 of the input, or "" when the MD5 algorithm cannot be obtained.
	 */
	public static String MD5(String strObj) {

		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		char[] bt = strObj.toCharArray();
		byte[] btt = new byte[bt.length];
		for (int i = 0; i < bt.length; i++) {
			// Each char is narrowed to its low 8 bits rather than encoded, so 'A' (0x41) becomes
			// byte 0x41, and chars above 0xFF lose their high byte.
			btt[i] = (byte) bt[i];
		}
		byte[] szDigest = md.digest(btt);
		StringBuffer sBuffer = new StringBuffer();
		for (int i = 0; i < szDigest.length; i++) {
			int v = szDigest[i] & 0xFF;
			// Pads single-digit bytes so the output is always 32 characters; byte 0x0A gives "0a",
			// not "a".
			if (v < 16)
				sBuffer.append(0);
			sBuffer.append(Integer.toHexString(v));
		}
		return sBuffer.toString();
	}

	public static boolean checkNotNull(String strval) {
		// Unlike isNotEmpty, this trims first, so "  " fails here but passes isNotEmpty.
		return strval != null && strval.trim().length() != 0;
	}

	public static void closeProgressDialog() {
		if (null != mpDialog && mpDialog.isShowing()) {
			mpDialog.dismiss();
		}
		mpDialog = null;
	}

	public static String convertStreamToString(InputStream is) {
		// Uses the platform default charset. readLine drops line terminators, so "a\nb" comes back
		// as "ab".
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	public static String doGet(final Context context, HashMap map,
			String url_post) {

		// An empty or null parameter map is rejected before any connection is made.
		if (map == null || map.size() == 0)
			return "fail";
		// 创建HttpURLConnection连接对象
		HttpURLConnection urlConn = null;
		String line;
		try {
			// The URL is url_post, then the QUESTION_MARK symbol, then pairs joined by the EQUALS
			// and AND symbols. Keys and values are appended without encoding, in the map's
			// iteration order, which for a HashMap is not insertion order.
			StringBuffer sb = new StringBuffer(url_post);
			sb.append(UrlSymbols.QUESTION_MARK.getSymbol());
			Set es = map.entrySet();
			Iterator it = es.iterator();
			Map.Entry entry = null;
			boolean _isFirst = true;
			while (it.hasNext()) {
				entry = (Map.Entry) it.next();
				if (!_isFirst)
					sb.append(UrlSymbols.AND.getSymbol());

				// Keys and values must be Strings; any other type throws ClassCastException, which
				// the outer catch turns into "fail".
				sb.append((String) entry.getKey());
				sb.append(UrlSymbols.EQUALS.getSymbol());
				sb.append((String) entry.getValue());
				_isFirst = false;
			}
			urlConn = (HttpURLConnection) new URL(sb.toString()).openConnection();

			urlConn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			urlConn.setRequestMethod("GET");
			urlConn.setDoInput(true);
			urlConn.setUseCaches(false);
			urlConn.setInstanceFollowRedirects(true);
			// Allows 30 s to connect and 18 s to read; a timeout lands in the catch and yields
			// "fail".
			urlConn.setConnectTimeout(30000); // 30 secs
			urlConn.setReadTimeout(18000);
			urlConn.connect();
			// Only HTTP 200 is read; any other status yields "fail" without reading the body.
			if (urlConn.getResponseCode() == 200) {
				InputStream is = urlConn.getInputStream();
				line = convertStreamToString(is);
				XLog.v("--" + line);
				// The raw body must be JSON with "code" and "body"; only code "200" passes the
				// body through.
				line = getJsonValues(line);
			} else {
				line = "fail";
				XLog.v("--服务器连接出错,请稍后重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			line = "fail";
			XLog.v("--服务器连接异常,请稍后重试");

		} finally {
			if (urlConn != null)
				urlConn.disconnect();
		}

		return line;
	}

	public static String getAndroidId(Context c) {
		// The key is Settings.Secure.ANDROID_ID but the lookup goes through Settings.System.
		return Settings.System.getString(c.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * Reads xo.config as GBK and collects every line containing "Channel:", with each occurrence
	 * of that marker removed. For the line "Channel:abc" the result is "abc"; if two lines match,
	 * their remainders are concatenated; if none match, the result is "".
	 */
	public static String getAppID(Context ctx) {
		InputStream AssertsFile = null;
		try {
			AssertsFile = ctx.getResources().getAssets().open("xo.config");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStreamReader AssertsRead = null;

		try {
			AssertsRead = new InputStreamReader(AssertsFile, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader read_Asserts = new BufferedReader(AssertsRead);
		StringBuffer lines = new StringBuffer("");
		String line;
		try {
			while ((line = read_Asserts.readLine()) != null) {
				// Matching uses contains, so the marker may sit anywhere in the line; text around
				// it, including spaces, is kept.
				if (line.contains("Channel:")) {
					lines.append(line.replace("Channel:", ""));
				}
			}
			AssertsRead.close();
			read_Asserts.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines.toString();

	}

	/**
	 * Same line scan as getAppID, but collects the remainder of lines containing "AppKey:".
	 */
	public static String getAppKey(Context ctx) {
		InputStream AssertsFile = null;
		try {
			AssertsFile = ctx.getResources().getAssets().open("xo.config");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStreamReader AssertsRead = null;

		try {
			AssertsRead = new InputStreamReader(AssertsFile, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader read_Asserts = new BufferedReader(AssertsRead);
		StringBuffer lines = new StringBuffer("");
		String line;
		try {
			while ((line = read_Asserts.readLine()) != null) {
				if (line.contains("AppKey:")) {
					lines.append(line.replace("AppKey:", ""));
				}
			}
			AssertsRead.close();
			read_Asserts.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines.toString();

	}

	/**
	 * Returns the application label from the package manager, or null when the package cannot be
	 * found.
	 */
	public static String getAppName(Activity act) {
		try {
			return act.getPackageManager()
					.getPackageInfo(act.getPackageName(), 0).applicationInfo.loadLabel(act.getPackageManager()).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Without the separator the result is a one-element array holding str. With it, only the first
	 * two parts are filled (the second "" when str ends with the separator) and the rest stay null.
	 */
	public static String[] getArrayInfo(String str, String isearch) {
		String[] args = new String[] { str };
		if (str != null && str.contains(isearch)) {
			args = new String[str.length()];
			XLog.v("args=1=" + str);
			args[0] = str.split(isearch)[0];
			args[1] = str.split(isearch, -1)[1];
		}
		XLog.v("args=1=" + args);
		return args;
	}

	/**
	 * Reads the count that setSaveBuyRecording stores under key + "_" + yyyyMMdd for today.
	 * Returns -1 when sp is null and 0 when no count exists yet.
	 */
	public static int getBuyDayRecod(SharedPreferences sp, String key) {
		int mbuy = -1;
		if (sp != null) {
			mbuy = sp.getInt(key + "_" + getDate(),
					sp.getInt(key + "_" + getDate(), 0));
		}
		return mbuy;
	}

	/**
	 * Monthly counterpart of getBuyDayRecod, keyed by key + "_" + yyyyMM. Gives -1 for a null sp
	 * and 0 when absent.
	 */
	public static int getBuyMonthRecod(SharedPreferences sp, String key) {
		int mbuy = -1;
		if (sp != null) {
			mbuy = sp.getInt(key + "_" + getMonth(),
					sp.getInt(key + "_" + getMonth(), 0));
		}
		return mbuy;
	}

	/**
	 * Reads the running total stored under the bare key; 0 when absent, -1 when sp is null.
	 */
	public static int getBuyRecord(SharedPreferences sp, String key) {
		int mbuy = -1;
		if (sp != null) {
			mbuy = sp.getInt(key, sp.getInt(key, 0));
		}
		return mbuy;
	}

	/**
	 * Same xo.config scan as getAppID, for lines containing "IsYSYSDK:".
	 */
	public static String getCompanyInfo(Context ctx) {
		InputStream AssertsFile = null;
		try {
			AssertsFile = ctx.getResources().getAssets().open("xo.config");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStreamReader AssertsRead = null;

		try {
			AssertsRead = new InputStreamReader(AssertsFile, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader read_Asserts = new BufferedReader(AssertsRead);
		StringBuffer lines = new StringBuffer("");
		String line;
		try {
			while ((line = read_Asserts.readLine()) != null) {
				if (line.contains("IsYSYSDK:")) {
					lines.append(line.replace("IsYSYSDK:", ""));
				}
			}
			AssertsRead.close();
			read_Asserts.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines.toString();
	}

	/**
	 * Returns 14 digits with no separators, in the yyyyMMddHHmmss pattern.
	 */
	public static String getCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.getDefault());
		Date curDate = new Date(System.currentTimeMillis());
		String strRet = formatter.format(curDate);
		return strRet;
	}

	/**
	 * Today's date as yyyyMMdd; getBuyDayRecod and setSaveBuyRecording use it as a key suffix.
	 */
	public static String getDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		return format.format(c.getTime());
	}

	/**
	 * Same xo.config scan as getAppID, for lines containing "GameID:".
	 */
	public static String getGameID(Context ctx) {
		InputStream AssertsFile = null;
		try {
			AssertsFile = ctx.getResources().getAssets().open("xo.config");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStreamReader AssertsRead = null;

		try {
			AssertsRead = new InputStreamReader(AssertsFile, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader read_Asserts = new BufferedReader(AssertsRead);
		StringBuffer lines = new StringBuffer("");
		String line;
		try {
			while ((line = read_Asserts.readLine()) != null) {
				if (line.contains("GameID:")) {
					lines.append(line.replace("GameID:", ""));
				}
			}
			AssertsRead.close();
			read_Asserts.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines.toString();
	}

	/**
	 * Same xo.config scan as getAppID, for lines containing "IsHaiNanYs:".
	 */
	public static String getHnCompanyInfo(Context ctx) {
		InputStream AssertsFile = null;
		try {
			AssertsFile = ctx.getResources().getAssets().open("xo.config");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStreamReader AssertsRead = null;

		try {
			AssertsRead = new InputStreamReader(AssertsFile, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader read_Asserts = new BufferedReader(AssertsRead);
		StringBuffer lines = new StringBuffer("");
		String line;
		try {
			while ((line = read_Asserts.readLine()) != null) {
				if (line.contains("IsHaiNanYs:")) {
					lines.append(line.replace("IsHaiNanYs:", ""));
				}
			}
			AssertsRead.close();
			read_Asserts.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines.toString();
	}

	/**
	 * Maps the SIM operator code to 1, 2 or 3, or to 0 when the code is null or unlisted. The
	 * first group matches as a substring (indexOf), while the other two must match exactly.
	 */
	public static int getIMSI(final Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = telephonyManager.getSimOperator();
		if (IMSI != null) {
			if (IMSI.indexOf("46000") >= 0 || IMSI.indexOf("46002") >= 0
					|| IMSI.indexOf("46007") >= 0 || IMSI.indexOf("46020") >= 0) {
				return 1;
			} else if (IMSI.equals("46001") || IMSI.equals("46006")
					|| IMSI.equals("46009"))
				return 2;
			else if (IMSI.equals("46003") || IMSI.equals("46005")
					|| IMSI.equals("46011") || IMSI.equals("20404"))
				return 3;
		}
		return 0;
	}

	/**
	 * Returns the raw SIM operator code that getIMSI classifies.
	 */
	public static String getIMSINUM(final Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = telephonyManager.getSimOperator();
		return IMSI;

	}

	public static int getIdentifier(Context act, String resourseName,
			String packageName) {
		// The packageName argument is passed as the resource type, and the app's own package is
		// used as the package. A call like getIdentifier(ctx, "main", "layout") finds
		// R.layout.main, and 0 means not found.
		int resid = act.getResources().getIdentifier(resourseName,
				packageName, act.getPackageName());
		return resid;
	}

	public static String getImei(final Context context) {
		// The context is not used; the value comes from the Tracking SDK's getDeviceId.
		return Tracking.getDeviceId();
	}

	/**
	 * For {"code":"200","body":"x"} it returns "x". Any other code, a missing key or text that is
	 * not JSON returns "fail".
	 */
	public static String getJsonValues(String result) {
		String msg = result;
		boolean success = false;
		try {
			JSONObject mResult = new JSONObject(result);
			msg = mResult.getString("code");
			result = mResult.getString("body");
			success = "200".equals(msg) ? true : false;
			if (success) {
				return result;
			} else {
				result = "fail";
			}

		} catch (JSONException e) {
			result = "fail";
			e.printStackTrace();
		}
		return result;
	}

	public static String getModels() {
		return android.os.Build.MODEL;
	}

	/**
	 * The current month as yyyyMM, used as the monthly counter suffix.
	 */
	public static String getMonth() {

		Calendar c = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
		return format.format(c.getTime());
	}

	public static String getNetIp() {

		try {

			Enumeration<NetworkInterface> enInterfaces = NetworkInterface
					.getNetworkInterfaces();
			while (enInterfaces.hasMoreElements()) {
				NetworkInterface intf = enInterfaces.nextElement();
				Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress().toString();

					}

				}
			}
		} catch (SocketException ex) {
			XLog.v("WifiPreference IpAddress---error-" + ex.toString());
		}

		return "192.168.1.1";
	}

	/**
	 * Readable form of getCurrentTime, with dashes, a space and colons.
	 */
	public static String getNewCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String strRet = formatter.format(curDate);

		return strRet;

	}

	public static String getPackageName(Activity act) {
		return act.getPackageName();
	}

	/**
	 * Returns null unless external storage is in the MEDIA_MOUNTED state.
	 */
	public static String getSDCardPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
		}
		return sdDir == null ? null : sdDir.toString();
	}

    /**
     * Tries ro.boot.serialno, then ro.serialno, through reflection on the hidden SystemProperties
     * class; an unset property reads as "". A reflection failure leaves null, while both lookups
     * returning null or "" give "".
     */
    public String getAndroidOsSystemSn() {
        String serial = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String)get.invoke(null, "ro.boot.serialno");
            if (serial != null && !serial.isEmpty())
                return serial;
            else {
                serial = (String)get.invoke(null, "ro.serialno");
                if (serial != null) {
                    return serial;
                } else
                    serial = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

	public static String getSdkSystem() {
		// The API level as the string field, where getVersionSDK returns the int.
		return android.os.Build.VERSION.SDK;
	}

	/**
	 * Same xo.config scan as getAppID for "TTiao:", converted by parseInt. Because spaces are
	 * kept, "TTiao: 5" gives " 5", which fails to parse and yields 0, as do no match or two
	 * concatenated matches.
	 */
	public static int getTTiaoAppID(Context ctx) {
		InputStream AssertsFile = null;
		try {
			AssertsFile = ctx.getResources().getAssets().open("xo.config");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStreamReader AssertsRead = null;

		try {
			AssertsRead = new InputStreamReader(AssertsFile, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader read_Asserts = new BufferedReader(AssertsRead);
		StringBuffer lines = new StringBuffer("");
		String line;
		try {
			while ((line = read_Asserts.readLine()) != null) {
				if (line.contains("TTiao:")) {
					lines.append(line.replace("TTiao:", ""));
				}
			}
			AssertsRead.close();
			read_Asserts.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return parseInt(lines.toString());
	}

	/**
	 * Same xo.config scan as getAppID, for lines containing "TTiaoAppName:".
	 */
	public static String getTTiaoAppName(Context ctx) {
		InputStream AssertsFile = null;
		try {
			AssertsFile = ctx.getResources().getAssets().open("xo.config");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStreamReader AssertsRead = null;

		try {
			AssertsRead = new InputStreamReader(AssertsFile, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader read_Asserts = new BufferedReader(AssertsRead);
		StringBuffer lines = new StringBuffer("");
		String line;
		try {
			while ((line = read_Asserts.readLine()) != null) {
				if (line.contains("TTiaoAppName:")) {
					lines.append(line.replace("TTiaoAppName:", ""));
				}
			}
			AssertsRead.close();
			read_Asserts.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines.toString();
	}

	// milliseconds to minutes
	public static int getToMinute(int backgroundTime) {
		if (backgroundTime <= 0) {
			return 0;
		} else {
			// Integer division truncates; 125000 ms gives 125 s, then 2 minutes.
			return (backgroundTime / 1000) / 60;
		}

	}

	/**
	 * Same xo.config scan as getAppID, for lines containing "Tracking:".
	 */
	public static String getTracking(Context ctx) {
		InputStream AssertsFile = null;
		try {
			AssertsFile = ctx.getResources().getAssets().open("xo.config");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStreamReader AssertsRead = null;

		try {
			AssertsRead = new InputStreamReader(AssertsFile, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader read_Asserts = new BufferedReader(AssertsRead);
		StringBuffer lines = new StringBuffer("");
		String line;
		try {
			while ((line = read_Asserts.readLine()) != null) {
				if (line.contains("Tracking:")) {
					lines.append(line.replace("Tracking:", ""));
				}
			}
			AssertsRead.close();
			read_Asserts.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines.toString();
	}

	/**
	 * Looks up any installed package by name; returns "" when the lookup throws.
	 */
	public static String getVersionName(Context context, String pkName) {
		try {
			PackageInfo packInfo = context.getPackageManager().getPackageInfo(
					pkName, PackageManager.GET_CONFIGURATIONS);

			return packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}

	public static int getVersionSDK() {

		return android.os.Build.VERSION.SDK_INT;

	}

	/**
	 * The app's own versionCode as a decimal string, or "0" when the lookup fails.
	 */
	public static String getVserionCode(Context context) {
		PackageManager manager = context.getPackageManager();
		int code = 0;
		try {
			code = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return code + "";
	}

	/**
	 * Goes through toHexString, so 255 gives "ff", while a failed lookup leaves 0 and returns
	 * null.
	 */
	public static String getVserionCode_hex(Context context) {
		PackageManager manager = context.getPackageManager();
		int code = 0;
		try {
			code = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return toHexString(code);
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() <= 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * True only for landscape; portrait and undefined orientations both give false.
	 */
	public static boolean isScreenChange(Context c) {

		Configuration mConfiguration = c.getResources().getConfiguration(); // 获取设置的配置信息
		int ori = mConfiguration.orientation; // 获取屏幕方向
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {// 横向
			return true;
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {// 竖向
			return false;
		}
		return false;
	}

	/**
	 * Returns 0 for null or unparsable input, so "12a" and " 5" both give 0.
	 */
	public static int parseInt(String str) {
		if (str == null)
			return 0;
		int value = 0;
		try {
			value = Integer.parseInt(str);
		} catch (Exception e) {
			value = 0;
		}
		return value;
	}

	/**
	 * Returns null both for null input and for text that is not a JSON object.
	 */
	public static JSONObject parseJson(String _result) {

		if (_result == null)
			return null;

		JSONObject result = null;

		try {
			result = new JSONObject(_result);
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/**
	 * Replaces each occurrence of sub, scanning left to right. For replace("a.b.c", ".", "-"): j=1
	 * gives "a-" and i=2, j=3 gives "a-b-" and i=4, no further match, then the tail "c" makes
	 * "a-b-c". Null text returns "".
	 */
	public static String replace(String text, String sub, String with) {
		if (text == null)
			return "";
		String result = "";
		int i = 0;
		int j = text.indexOf(sub, 0);
		int k = text.length();
		for (; j >= 0 && i < k; j = text.indexOf(sub, i)) {
			result += text.substring(i, j);
			result += with;
			i = j + sub.length();
		}

		// Appends the text after the last match. When sub ends the text, i equals k and nothing is
		// added.
		if (i < k)
			result += text.substring(i, k);
		return result;
	}

	/**
	 * No timeouts are set, and param is written in the platform default charset. Response lines
	 * are joined without separators. On any exception the lines read so far are returned, or "" if
	 * none were.
	 */
	public static String sendPost(String url, String param) {
		PrintWriter out = null;
		BufferedReader in = null;
		String result = "";
		try {
			URL realUrl = new URL(url);
			// 打开和URL之间的连接
			URLConnection conn = realUrl.openConnection();
			// 设置通用的请求属性
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");

			// 发送POST请求必须设置如下两行
			conn.setDoOutput(true);
			conn.setDoInput(true);
			// 获取URLConnection对象对应的输出流
			out = new PrintWriter(conn.getOutputStream());
			// 发送请求参数
			out.print(param);
			// flush输出流的缓冲
			out.flush();
			// 定义BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			System.out.println("发送 POST 请求出现异常！" + e);
			e.printStackTrace();
		}
		// 使用finally块来关闭输出流、输入流
		finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	// 累加购买次数：总计、按日、按月
	public static void setSaveBuyRecording(

	final Context context, SharedPreferences sp, int amount,

	String key) {

		// Adds amount to three counters: the total under key, today's under key_yyyyMMdd and this
		// month's under key_yyyyMM. getBuyRecord, getBuyDayRecod and getBuyMonthRecod read them
		// back.
		if (sp == null)
			return;
		SharedPreferences.Editor editor = sp.edit();

		// An absent total reads as -1 here, so a first call with amount 1 stores 0, while the day
		// and month counters start from 0 and store 1.
		editor.putInt(key, sp.getInt(key, -1) + amount);
		editor.putInt(key + "_" + getDate(),
				sp.getInt(key + "_" + getDate(), 0) + amount);
		editor.putInt(key + "_" + getMonth(),
				sp.getInt(key + "_" + getMonth(), 0) + amount);
		// commit writes synchronously, so the new counts are in place when this method returns.
		editor.commit();

	}

	public static void showProcessDialog(final Activity act, final String msg) {
		// Runs the dialog task on the activity's UI thread, so callers may be on any thread.
		act.runOnUiThread(new ShowDialogTask(act, msg));

	}

	public static boolean simCardReady(final Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// True only for SIM_STATE_READY; absent, locked or unknown states give false.
		return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * Appends "Z" to any string shorter than 16, whatever len is, then right-pads with '0' to len.
	 * ("abc", 8) gives "abcZ0000"; a string already at len or longer is not cut.
	 */
	public static String strLen(String s, int len) {
		if (s == null) {
			s = "";
		}

		if (s.length() < 16) {
			s = s + "Z";
		}

		int curr = s.length();
		for (int i = 0; i < len - curr; i++) {
			s += "0";
		}
		return s;
	}

	/**
	 * Right-pads with '0' only, so ("7", 3) gives "700" and a longer input is returned as is.
	 */
	public static String strLen2(String s, int len) {
		if (s == null) {
			s = "";
		}
		int curr = s.length();
		for (int i = 0; i < len - curr; i++) {
			s += "0";
		}
		return s;
	}

	/**
	 * split is a regex split. Each part's key is the text before its first "=" and its value the
	 * rest, so "a=1&b=x=y" with "&" gives {a:"1", b:"x=y"}. A part without "=" throws on
	 * substring; pairs already added stay and later ones are dropped. A null str yields an empty
	 * object.
	 */
	public static JSONObject string2JSON(String str, String split) {
		JSONObject json = new JSONObject();
		try {
			String[] arrayStr = str.split(split);
			for (int i = 0; i < arrayStr.length; i++) {
				String key = arrayStr[i].split("=")[0];
				String value = arrayStr[i].substring(key.length() + 1);
				json.put(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Returns null for zero or negative numbers; 255 gives "ff".
	 */
	public static String toHexString(int num) {
		String result = null;
		try {
			if (num > 0) {
				result = Integer.toHexString(num);
			}
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Parses str in the radix given by position, so ("ff", 16) gives 255. Null or unparsable input
	 * gives -1.
	 */
	public static int toParseInt(String str, int position) {
		int result = -1;
		if (str != null) {
			try {
				result = Integer.parseInt(str, position);
			} catch (Exception e) {
				result = -1;
			}
		}

		return result;

	}

	/**
	 * Trims, then form-encodes as UTF-8, so null gives "" and "a b" gives "a+b". If UTF-8 is
	 * unsupported, the untrimmed input is returned.
	 */
	public static String urlEncodeUTF(String str) {
		String result = null;
		if (str == null) {
			str = "";
		}
		try {
			result = URLEncoder.encode(str.trim(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			result = str;
		}
		return result;
	}

}
