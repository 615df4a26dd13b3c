/*
 * Static Android helpers for device and network facts, date-keyed counters in SharedPreferences,
 * string and number parsing, an HTTP POST, and readers for tagged lines in the "xo.config" asset.
 * The one piece of shared state is the progress dialog. showProgressDialog posts a ShowDialogTask
 * to the UI thread, which creates or reuses progressDialog, shows it and schedules dismissTask on
 * mainHandler. dismissTask then calls dismissProgressDialog, which closes the dialog and clears
 * the field. The counter readers and incrementCounters share one key scheme: the plain key,
 * key_yyyyMMdd and key_yyyyMM, with the dates taken from getTodayDate and getCurrentMonth.
 */
package com.melvodor.timer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkHelper {
    private static URL cachedUrl;
    private static String cachedText;
    private static InputStream configStream;
    /**
     * Built in the static initializer on the main looper, whichever thread first loads this class.
     */
    static Handler mainHandler;
    /**
     * One shared instance, because ShowDialogTask cancels the pending dismissal with
     * removeCallbacks, which matches by identity. A fresh object per show would leave earlier
     * dismissals queued.
     */
    static Runnable dismissTask;
    /**
     * Set by ShowDialogTask on the UI thread and reused while non-null. dismissProgressDialog sets
     * it back to null, so the next show builds a new dialog on whichever activity it is given at
     * that time.
     */
    public static ProgressDialog progressDialog;

    static {
        SdkHelper.mainHandler = new Handler(Looper.getMainLooper());
        SdkHelper.dismissTask = new DismissDialogTask();
    }

    public static int getResourceId(final Context context, final String name, final String type) {
        // Resources.getIdentifier returns 0 when the app's package has no resource with that name
        // and type, so callers must check for 0 before using the id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private static boolean isLandscape(final Context context) {
        // Square or undefined orientation counts as not landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private static String getExternalStoragePath() {
        String string = null;
        // A read-only mount is a different storage state, so it also gives null, the same as no
        // storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            string = Environment.getExternalStorageDirectory().toString();
        }
        return string;
    }

    // Reads the per-day counter stored under "<key>_yyyyMMdd".
    private static int readDailyCount(final SharedPreferences sharedPreferences, final String key) {
        int day = -1;
        if (sharedPreferences != null) {
            // -1 means there is no preferences object, and a missing key reads as 0. getTodayDate
            // uses the default time zone, so the key changes at local midnight and the count
            // starts again at 0 without anything being deleted.
            day = sharedPreferences.getInt(key + "_" + getTodayDate(), sharedPreferences.getInt(key + "_" + getTodayDate(), 0));
        }
        return day;
    }

    // Reads the per-month counter stored under "<key>_yyyyMM".
    private static int readMonthlyCount(final SharedPreferences sharedPreferences, final String key) {
        int mon = -1;
        if (sharedPreferences != null) {
            // Works like the daily reader, but the key suffix changes on the first day of each
            // month, so the count restarts monthly.
            mon = sharedPreferences.getInt(key + "_" + getCurrentMonth(), sharedPreferences.getInt(key + "_" + getCurrentMonth(), 0));
        }
        return mon;
    }

    private static int readIntPref(final SharedPreferences sharedPreferences, final String key) {
        int value = -1;
        if (sharedPreferences != null) {
            // The plain key holds the running total that incrementCounters keeps. The result is -1
            // for null preferences and 0 when the key is unset.
            value = sharedPreferences.getInt(key, sharedPreferences.getInt(key, 0));
        }
        return value;
    }

    // Adds amount to the total, daily and monthly counters of the given key.
    private static void incrementCounters(final SharedPreferences sharedPreferences, final int amount, final String key) {
        if (sharedPreferences == null) {
            // A null preferences object makes the call do nothing rather than throw.
            return;
        }
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        // Every counter defaults to 0, as the readers take it.
        edit.putInt(key, sharedPreferences.getInt(key, 0) + amount);
        // Example: amount 2 on key "pay", with a stored total of 3 and nothing yet for today,
        // writes pay=5 and pay_ plus today's yyyyMMdd = 2. The month key grows by 2 as well. Keys
        // from earlier days and months stay in the file, and each sum wraps to negative past
        // Integer.MAX_VALUE.
        edit.putInt(key + "_" + getTodayDate(), sharedPreferences.getInt(key + "_" + getTodayDate(), 0) + amount);
        edit.putInt(key + "_" + getCurrentMonth(), sharedPreferences.getInt(key + "_" + getCurrentMonth(), 0) + amount);
        // commit writes synchronously and stores all three puts as one batch.
        edit.commit();
    }

    public static void showProgressDialog(final Activity activity, final String message) {
        // runOnUiThread runs the task at once when the caller is already on the UI thread and
        // queues it otherwise. ShowDialogTask then closes the dialog on its own after three
        // seconds unless another show resets the timer.
        activity.runOnUiThread(new ShowDialogTask(activity, message));
    }

    public static void dismissProgressDialog() {
        // isShowing keeps this from dismissing a dialog that is already closed. The field is
        // cleared either way.
        if (SdkHelper.progressDialog != null && SdkHelper.progressDialog.isShowing()) {
            SdkHelper.progressDialog.dismiss();
        }
        SdkHelper.progressDialog = null;
    }

    private static boolean isNotEmpty(final String s) {
        return !isEmpty(s);
    }

    public static boolean isEmpty(final String s) {
        // Only null and "" count as empty. "  " does not, unlike isNotBlank.
        return s == null || s.length() <= 0;
    }

    private static String getSdkVersion() {
        // The API level as a string, e.g. "19". getSdkInt gives the same level as an int.
        return Build.VERSION.SDK;
    }

    private static String getDeviceModel() {
        return Build.MODEL;
    }

    private static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    // Falls back to the Android id when no device id is available.
    private static String getDeviceId(final Context context) {
        String deviceId = "";
        try {
            // Any exception from the telephony call, such as one for a missing permission, is
            // caught and leaves deviceId at "".
            deviceId = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The result is the telephony id when it is non-empty, otherwise the Android id, which may
        // itself be null.
        if (deviceId == null || "".equals(deviceId)) {
            deviceId = getAndroidId(context);
        }
        return deviceId;
    }

    private static String getSimOperator(final Context context) {
        // This can be "" when no SIM is present or ready.
        return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
    }

    // Maps the SIM operator code to a carrier group (1, 2 or 3), or 0 if it is not recognised.
    private static int getSimOperatorCode(final Context context) {
        final String simOperator = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        int n = 0;
        if (simOperator != null) {
            // The first group matches its codes as substrings anywhere in the value, while the
            // other two groups need an exact match. Example: "46002" gives 1, "46006" gives 2, and
            // "" or null gives 0.
            if (simOperator.indexOf("46000") >= 0 || simOperator.indexOf("46002") >= 0 || simOperator.indexOf("46007") >= 0 || simOperator.indexOf("46020") >= 0) {
                n = 1;
            }
            else if (simOperator.equals("46001") || simOperator.equals("46006") || simOperator.equals("46009")) {
                n = 2;
            }
            else if (simOperator.equals("46003") || simOperator.equals("46005") || simOperator.equals("46011") || simOperator.equals("20404")) {
                n = 3;
            }
        }
        return n;
    }

    private static boolean isSimReady(final Context context) {
        // Every other state, including unknown, gives false.
        return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static String getAndroidId(final Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
    }

    private static int parseIntRadix(final String text, final int radix) {
        if (text != null) {
            try {
                // ("ff", 16) gives 255, but ("zz", 16) and null give -1. The text "-1" also gives
                // -1, so the value alone cannot show a failure.
                return Integer.parseInt(text, radix);
            }
            catch (Exception ex) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Null input gives "". The loop also stops once index reaches the string's end, so a match at
     * the very end adds replacement exactly once.
     */
    private static String replaceAll(final String text, final String target, final String replacement) {
        String result = "";
        if (text == null) {
            return "";
        }
        int index = 0;
        int indexOf = text.indexOf(target, 0);
        final int length = text.length();
        // An empty target matches again at the same index and never advances, so this loop does not
        // end. Callers must pass a non-empty pattern.
        for (; indexOf >= 0 && index < length; index = indexOf + target.length(), indexOf = text.indexOf(target, index)) {
            // The target is literal, not a regex. Example: "a.b.c" with "." and "-" finds matches
            // at 1 and 3, which build "a-" and then "a-b-". index ends at 4, and the tail "c" is
            // appended, giving "a-b-c".
            result = result + text.substring(index, indexOf) + replacement;
        }
        if (index < length) {
            result += text.substring(index, length);
        }
        return result;
    }

    public static int parseIntSafe(final String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Integer.parseInt accepts an optional sign but no spaces or fractions, so " 12" and
            // "12.0" both give 0, as do values outside the int range.
            return Integer.parseInt(s);
        }
        catch (Exception ex) {
            return 0;
        }
    }

    private static String httpPost(final String address, final String params) {
        String response = "";
        PrintWriter printWriter = null;
        BufferedReader bufferedReader = null;
        try {
            final URL url = new URL(address);
            // For an http URL this is an HTTP connection, and setDoOutput(true) turns the request
            // into a POST. params is sent as-is with no content type set, so the caller supplies
            // an already encoded body such as "a=1&b=2".
            final URLConnection openConnection = url.openConnection();
            openConnection.setRequestProperty("accept", "*/*");
            openConnection.setRequestProperty("connection", "Keep-Alive");
            openConnection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            openConnection.setDoOutput(true);
            openConnection.setDoInput(true);
            // The body must be written and flushed before getInputStream, which sends the request
            // and waits for the reply.
            printWriter = new PrintWriter(openConnection.getOutputStream());
            printWriter.print(params);
            printWriter.flush();
            bufferedReader = new BufferedReader(new InputStreamReader(openConnection.getInputStream()));
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined without their line breaks, so a multi-line reply comes back as
                // one line.
                response += line;
            }
        }
        catch (Exception ex) {
            // Any failure is caught here, including a network call made on Android's main thread,
            // and the method returns whatever was read so far, often "". The call blocks, so run
            // it on a worker thread.
            System.out.println("发送 POST 请求出现异常！" + ex);
            ex.printStackTrace();
        }
        finally {
            try {
                if (printWriter != null) {
                    printWriter.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        return response;
    }

    // Returns the "body" field when "code" is "200", otherwise "fail".
    private static String parseResponseBody(final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            // getString throws when either key is missing, so a reply with code "200" but no body
            // still gives "fail". Android's org.json coerces values, so a numeric {"code":200}
            // matches too.
            final String code = jsonObject.getString("code");
            final String body = jsonObject.getString("body");
            if ("200".equals(code)) {
                return body;
            }
            // A real body equal to "fail" looks the same to callers as a failure.
            return "fail";
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            return "fail";
        }
    }

    private static String getSerialNumber() {
        String s = null;
        try {
            final Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            // Tries ro.boot.serialno first, then ro.serialno when the first is unset or "". "" means
            // neither is set. null means the reflection itself failed.
            s = (String)method.invoke(null, "ro.boot.serialno");
            if (s == null || s.isEmpty()) {
                s = (String)method.invoke(null, "ro.serialno");
                if (s != null) {
                    return s;
                }
                return "";
            }
            return s;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // If the first invoke throws, s is still null. If the second invoke throws, s keeps
            // the first call's result, which is null or "".
            return s;
        }
    }

    private static String getDateTime() {
        // The default locale and time zone apply, so the digits and hours follow the device
        // settings.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
    }

    private static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
    }

    public static String getTodayDate() {
        // No locale is passed, so the default one applies. The value changes at local midnight,
        // which is when the daily counter keys roll over.
        return new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
    }

    public static String getYesterdayDate() {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        final Date date = new Date();
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Subtracting one day rolls over month and year, e.g. 20240301 becomes 20240229.
        instance.add(Calendar.DATE, -1);
        return simpleDateFormat.format(instance.getTime());
    }

    private static String padWithZero(String s, final int n) {
        if (s == null) {
            s = "";
        }
        // Pads on the right up to n characters and never truncates: ("ab", 5) gives "ab000", and
        // ("abcdef", 3) comes back unchanged.
        for (int length = s.length(), i = 0; i < n - length; ++i) {
            s += "0";
        }
        return s;
    }

    // Appends a "Z" to strings shorter than 16 characters, then pads with zeros.
    private static String padWithZ(String s, final int n) {
        if (s == null) {
            s = "";
        }
        // length is read after the Z is added, so the Z counts toward n: ("ab", 5) gives "abZ00".
        // A string of 16 or more characters gets no Z, and ("abc", 3) becomes "abcZ", longer than
        // n.
        if (s.length() < 16) {
            s += "Z";
        }
        for (int length = s.length(), i = 0; i < n - length; ++i) {
            s += "0";
        }
        return s;
    }

    private static String md5(final String s) {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Gives "" when the platform offers no MD5 digest.
            return "";
        }
        final char[] charArray = s.toCharArray();
        final byte[] array = new byte[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            // Each char is narrowed to its low 8 bits, so ASCII input hashes the same as its
            // bytes, but other characters will not match a UTF-8 digest.
            array[i] = (byte)charArray[i];
        }
        final byte[] digest = instance.digest(array);
        final StringBuffer sb = new StringBuffer();
        for (int j = 0; j < digest.length; ++j) {
            final int n = digest[j] & 0xFF;
            // Bytes below 16 get a leading zero, so each byte adds exactly two lowercase hex
            // digits, 32 in all. For example, 0x0a becomes "0a" rather than "a".
            if (n < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(n));
        }
        return sb.toString();
    }

    // Returns the first non-loopback IPv4 address, or a default one.
    private static String getLocalIp() {
        try {
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // Interfaces and addresses come in the order the system lists them, so with several
            // active interfaces the first match wins. IPv6 addresses are skipped.
            while (networkInterfaces.hasMoreElements()) {
                final Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    final InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException ex) {
            LogUtil.logVerbose("WifiPreference IpAddress---error-" + ex.toString());
        }
        // Reached on a SocketException or when no non-loopback IPv4 address exists.
        return "192.168.1.1";
    }

    private static boolean isNetworkAvailable(final Context context) {
        try {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A missing permission or service ends in the catch below and gives false.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        catch (Exception ex) {
            return false;
        }
    }

    private static String getAppLabel(final Activity activity) {
        try {
            // loadLabel reads a literal label as well as a label resource.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).applicationInfo.loadLabel(activity.getPackageManager()).toString();
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            // Gives null only when the package lookup fails.
            return null;
        }
    }

    private static String getPackageName(final Activity activity) {
        return activity.getPackageName();
    }

    private static String getVersionCodeHex(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            // Any failure leaves versionCode at 0, which toHex turns into null. A code of 26 gives
            // "1a".
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return toHex(versionCode);
    }

    public static String getVersionCode(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The same lookup as the hex version, but a failure gives "0" and the value stays decimal.
        return "" + versionCode;
    }

    private static String getVersionName(final Context context, final String packageName) {
        String versionName = "";
        try {
            // Any failure, including an unknown package, gives "".
            versionName = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS).versionName;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionName;
    }

    private static String toHex(final int n) {
        // Zero and negative numbers give null, so a negative code never comes back as a
        // two's-complement hex string.
        if (n > 0) {
            try {
                return Integer.toHexString(n);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    private static JSONObject parseJson(final String s) {
        // Gives null for both null and malformed input, so callers cannot tell the two apart.
        if (s == null) {
            return null;
        }
        try {
            return new JSONObject(s);
        }
        catch (Exception ex) {
            return null;
        }
    }

    // Turns "k1=v1<sep>k2=v2" into a JSON object.
    private static JSONObject parseQueryToJson(final String text, final String separator) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // separator is a regex. A value may contain "=" because only the first "=" splits a pair,
            // e.g. "a=b=c" gives a -> "b=c". An entry with no "=" throws, and the pairs before it
            // are kept.
            final String[] array = text.split(separator);
            for (int i = 0; i < array.length; ++i) {
                final String[] split = array[i].split("=");
                // A later duplicate key replaces the earlier value, and "a=" gives a -> "". A null
                // text gives an empty object because the exception from split is caught.
                jsonObject.put(split[0], array[i].substring(split[0].length() + 1));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    private static String[] splitArgs(final String text, final String separator) {
        // contains tests the separator literally, while split treats it as a regex, so the two
        // agree only for separators without regex metacharacters.
        if (text != null && text.contains(separator)) {
            final String[] array = new String[text.length()];
            LogUtil.logVerbose("args=1=" + text);
            array[0] = text.split(separator)[0];
            // The limit -1 keeps trailing empty strings, so "a," with "," gives "a" and "", where
            // a plain split would drop the "". Only the first two pieces are kept: "a,b,c" gives
            // "a" and "b", and the slots after index 1 stay null.
            array[1] = text.split(separator, -1)[1];
            LogUtil.logVerbose("args=1=" + array);
            return array;
        }
        // Without the separator, the result is a one-element array holding text, which may be
        // null.
        final String[] array2 = { text };
        LogUtil.logVerbose("args=1=" + array2);
        return array2;
    }

    private static String getCurrentMonth() {
        // The month suffix for counter keys, in the default locale and time zone, so it changes on
        // the first day of each month.
        return new SimpleDateFormat("yyyyMM").format(Calendar.getInstance().getTime());
    }

    private static String readStream(final InputStream inputStream) {
        // Uses the platform default charset and drops line breaks. The stream is closed in every
        // case, so the caller must not reuse it.
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        final StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            try {
                inputStream.close();
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
            }
        }
        return sb.toString();
    }

    private static String urlEncode(String s) {
        if (s == null) {
            s = "";
        }
        try {
            // The value is trimmed before encoding, and spaces become "+": " a b " gives "a+b",
            // and null gives "".
            return URLEncoder.encode(s.trim(), "UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            return s;
        }
    }

    private static boolean isNotBlank(final String s) {
        // Whitespace-only strings count as blank here, unlike isEmpty.
        return s != null && s.trim().length() != 0;
    }

    // The readers below scan the GBK-encoded asset "xo.config" for lines with the given prefix.
    public static String readChannelFromConfig(final Context context) {
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        try {
            // Each reader opens the asset anew and reads it to the end, so every call reads the
            // whole file again.
            open = context.getResources().getAssets().open("xo.config");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            inputStreamReader = new InputStreamReader(open, "gbk");
        }
        catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        }
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String s = "";
        final StringBuffer sb = new StringBuffer("");
        try {
            while (true) {
                s = bufferedReader.readLine();
                if (s == null) {
                    break;
                }
                // A line matches when it holds the tag anywhere, and replace removes every
                // occurrence: "Channel:abc" gives "abc". All matching lines are concatenated, so
                // "Channel:a" and "Channel:b" give "ab", and no match gives "".
                if (s.contains("Channel:")) {
                    sb.append(s.replace("Channel:", ""));
                }
            }
            // Closing the reader chain also closes the asset stream. The closes are skipped when
            // readLine throws.
            inputStreamReader.close();
            bufferedReader.close();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        return sb.toString();
    }

    private static String readAppName(final Context context) {
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        try {
            open = context.getResources().getAssets().open("xo.config");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            inputStreamReader = new InputStreamReader(open, "gbk");
        }
        catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        }
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String s = "";
        final StringBuffer sb = new StringBuffer("");
        try {
            while (true) {
                s = bufferedReader.readLine();
                if (s == null) {
                    break;
                }
                // These lines contain "TTiao" but not "TTiao:", so readTiaoValue does not pick
                // them up.
                if (s.contains("TTiaoAppName:")) {
                    sb.append(s.replace("TTiaoAppName:", ""));
                }
            }
            inputStreamReader.close();
            bufferedReader.close();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        return sb.toString();
    }

    private static String readAppKey(final Context context) {
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        try {
            open = context.getResources().getAssets().open("xo.config");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            inputStreamReader = new InputStreamReader(open, "gbk");
        }
        catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        }
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String s = "";
        final StringBuffer sb = new StringBuffer("");
        try {
            while (true) {
                s = bufferedReader.readLine();
                if (s == null) {
                    break;
                }
                // Any line containing "AppKey:" matches, even one where it ends a longer tag.
                if (s.contains("AppKey:")) {
                    sb.append(s.replace("AppKey:", ""));
                }
            }
            inputStreamReader.close();
            bufferedReader.close();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        return sb.toString();
    }

    public static String readGameId(final Context context) {
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        try {
            open = context.getResources().getAssets().open("xo.config");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            inputStreamReader = new InputStreamReader(open, "gbk");
        }
        catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        }
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String s = "";
        final StringBuffer sb = new StringBuffer("");
        try {
            while (true) {
                s = bufferedReader.readLine();
                if (s == null) {
                    break;
                }
                // Spaces around the value are kept, so "GameID: 12" gives " 12".
                if (s.contains("GameID:")) {
                    sb.append(s.replace("GameID:", ""));
                }
            }
            inputStreamReader.close();
            bufferedReader.close();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        return sb.toString();
    }

    private static String readYsySdkFlag(final Context context) {
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        try {
            open = context.getResources().getAssets().open("xo.config");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            inputStreamReader = new InputStreamReader(open, "gbk");
        }
        catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        }
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String s = "";
        final StringBuffer sb = new StringBuffer("");
        try {
            while (true) {
                s = bufferedReader.readLine();
                if (s == null) {
                    break;
                }
                // The flag comes back as the raw text after the tag, with no parsing, and is ""
                // when no line has the tag.
                if (s.contains("IsYSYSDK:")) {
                    sb.append(s.replace("IsYSYSDK:", ""));
                }
            }
            inputStreamReader.close();
            bufferedReader.close();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        return sb.toString();
    }

    private static String readHaiNanFlag(final Context context) {
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        try {
            open = context.getResources().getAssets().open("xo.config");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            inputStreamReader = new InputStreamReader(open, "gbk");
        }
        catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        }
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String s = "";
        final StringBuffer sb = new StringBuffer("");
        try {
            while (true) {
                s = bufferedReader.readLine();
                if (s == null) {
                    break;
                }
                // As with the other flag, the text after the tag is returned as it stands.
                if (s.contains("IsHaiNanYs:")) {
                    sb.append(s.replace("IsHaiNanYs:", ""));
                }
            }
            inputStreamReader.close();
            bufferedReader.close();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        return sb.toString();
    }

    private static String readTrackingId(final Context context) {
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        try {
            open = context.getResources().getAssets().open("xo.config");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            inputStreamReader = new InputStreamReader(open, "gbk");
        }
        catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        }
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String s = "";
        final StringBuffer sb = new StringBuffer("");
        try {
            while (true) {
                s = bufferedReader.readLine();
                if (s == null) {
                    break;
                }
                // Matching lines are concatenated, so the file should hold at most one "Tracking:"
                // line to get a single id.
                if (s.contains("Tracking:")) {
                    sb.append(s.replace("Tracking:", ""));
                }
            }
            inputStreamReader.close();
            bufferedReader.close();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        return sb.toString();
    }

    private static int readTiaoValue(final Context context) {
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        try {
            open = context.getResources().getAssets().open("xo.config");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            inputStreamReader = new InputStreamReader(open, "gbk");
        }
        catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        }
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String s = "";
        final StringBuffer sb = new StringBuffer("");
        try {
            while (true) {
                s = bufferedReader.readLine();
                if (s == null) {
                    break;
                }
                // A line with "TTiaoAppName:" does not contain "TTiao:", so only lines with the
                // bare tag count here.
                if (s.contains("TTiao:")) {
                    sb.append(s.replace("TTiao:", ""));
                }
            }
            inputStreamReader.close();
            bufferedReader.close();
        }
        catch (IOException ex3) {
            ex3.printStackTrace();
        }
        // parseIntSafe turns "" (no matching line), non-numeric text or text with spaces into 0.
        // Matching lines are concatenated first, so "TTiao:1" and "TTiao:2" give 12.
        return parseIntSafe(sb.toString());
    }
}
