/*
 * Turns a third-party SDK's validation result into a login on this SDK's server. thirdLogin
 * URL-encodes the package, game, channel, device, system, version and validation fields and joins
 * them with commas. It appends an MD5 signature, Base64-encodes the result and posts it to
 * "package/login". On code 0 the response's uid, tokenid and "t" values are saved to shared
 * preferences and to the user table, and the caller gets a LoginResult. The global login flag,
 * advertising login and push broadcast are then set. Other codes and network errors go to
 * onLoginFailed.
 */
package com.dornebex.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.NXBAdvertise.AdvertiseManager;
import com.dornebex.common.utils.ProgressDialogUtils;
import com.dornebex.pushBroadcast.PushBroadcast;
import com.dornebex.sdk.SDKEntry;
import com.dornebex.sdk.callback.LoginCallback;
import com.dornebex.util.AsyncHttp;
import com.dornebex.util.DatabaseHelper;
import com.dornebex.util.MD5;
import com.dornebex.util.ResourceUtil;
import com.dornebex.util.SDKSettings;
import com.dornebex.util.ShHttpResponse;
import com.dornebex.util.ToastUtil;
import com.dornebex.util.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ThridSDKLogin {


    /**
     * 第三方登录
     */
    public static void thirdLogin(boolean validateSucceed, String validateResult, final Activity appContext, final LoginCallback mCallback, HashMap<String, Object> sdkextra) {
        Log.e("SHLog", "thirdLogin:success:" + validateSucceed + "msg:" + validateResult);

        // A failed validation returns here without calling mCallback, so the caller gets neither a
        // success nor a failure report.
        if (!validateSucceed) {
            return;
        }
        String game = SDKSettings.gameId;
        String channelId = SDKSettings.channelId;
        String imei = SDKSettings.imei;
        String system = "android";
        String version = SDKSettings.version;
        //构造登录的param参数
        String loginKey = "YOUR_SIGN_KEY";//------默认登录的密钥

        // Each value is URL-encoded before joining, so a comma inside a value cannot create an
        // extra field. The server must split the fields in this same order.
        String loginUrl = Utils.toURLEncoded(SDKSettings.package_code) + "," + Utils.toURLEncoded(game)
                + "," + Utils.toURLEncoded(channelId) + "," + Utils.toURLEncoded(imei)
                + "," + Utils.toURLEncoded(system) + "," + Utils.toURLEncoded(version) + "," + Utils.toURLEncoded(validateResult);

        Log.e("SHLog", "login_param" + loginUrl);
        // The key is appended directly, with no separator, and only for hashing. The request
        // carries just the MD5 digest, added as the last comma field.
        String mixLogin = loginUrl + loginKey;
        String jsonStrSign = MD5.getMD5(mixLogin);
        String loginParms = loginUrl + "," + jsonStrSign;


        HashMap<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("param", Utils.getBase64(loginParms));
        // sdkextra must not be null, and its "sdkextra" entry must be a String, or this cast
        // throws ClassCastException.
        keyValues.put("sdkextra", Utils.toURLEncoded((String) sdkextra.get("sdkextra")));

        //请求登录接口
        AsyncHttp.doPostAsync(1, "package/login", keyValues, new ShHttpResponse(appContext, appContext.getString(ResourceUtil.getStringId(appContext, "shsdk_login_ing"))) {

            @Override
            public void onSuccess(int code, String msg) {
                // 响应中含有token和密码，不写入日志
                Log.e("SHLog", "onSuccess:" + code);
                Log.e("SHLog", "code=" + code);
                // The progress dialog is closed before any branch, so it closes for both success
                // and server-reported failure.
                ProgressDialogUtils.dismiss();
                if (code == 0) {
                    try {
                        JSONObject json = new JSONObject(msg);
                        // uid falls back to "", but tokenid and t use getString, which throws
                        // JSONException when the key is absent. In that case no callback runs.
                        String uname = json.optString("uid", "");
                        final String pwd = json.getString("tokenid");
                        // SDKSettings.uid is updated before "t" is read, so a response missing "t"
                        // still changes the global uid.
                        SDKSettings.uid = uname;
                        // 保存密码
                        final String password = json.getString("t");
                        //记录账号密码  返回的是账号和密码
                        String cachename = uname;// --用户名
                        String time = System.currentTimeMillis() + "";
                        String realname = "1";
                        /**
                         *
                         * 记录到SharedPreferences
                         */
                        String dataBaseName = "deepsea";
                        SharedPreferences.Editor editor = appContext.getSharedPreferences(dataBaseName,
                                Context.MODE_PRIVATE).edit();
                        editor.putString("username", cachename);

                        //保存密码
                        editor.putString("password", password);
                        // 保存是否推送的信息
                        editor.putString("isPush", "true");
                        // commit writes synchronously, so username, password and isPush are on
                        // disk before the callback fires.
                        editor.commit();
                        //保存账号信息
                        excuteSql(appContext, cachename, password, time, realname);
                        LoginResult loginResult = new LoginResult();
                        loginResult.setUid(uname);
                        loginResult.setToken(pwd);
                        loginResult.setExt(validateResult);

                        // The callback runs before isLogined is set to true and before advertising
                        // and push start. Code inside onLoginSuccess therefore still sees the
                        // previous login flag.
                        mCallback.onLoginSuccess(code, loginResult);
                        //登录成功
                        SDKEntry.getSdkInstance().isLogined = true;
                        AdvertiseManager.defaultManager(appContext).login(appContext);
                        // 保存是否推送的信息
                        Utils.setSharedPreferences(dataBaseName, "isPush", "true", appContext);

                        PushBroadcast.startBroadcast(false, appContext);
                        // This is reached only when every step above finished without a
                        // JSONException.
                        SDKSettings.CRACHSTATUS = 3;

                    } catch (JSONException e) {
                        // A parse failure is only printed: neither onLoginSuccess nor
                        // onLoginFailed is called.
                        e.printStackTrace();
                    }

                } else {
                    //登录失败
                    mCallback.onLoginFailed(code, msg);
                    // The server's code and raw body go to the caller unchanged.
                    SDKEntry.getSdkInstance().isLogined = false;
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("SHLog", "code=" + code + ";msg=" + msg);
                // Network errors show msg as a toast and report failure, but they leave isLogined
                // as it was.
                ToastUtil.show(appContext, msg);
                mCallback.onLoginFailed(code, msg);
            }
        });
    }


    /**
     * @param context  上下文
     * @param name     用户名
     * @param password 密码
     * @param time     时间戳
     * @param realName
     */
    private static void excuteSql(Context context, String name, String password, String time, String realName) {

        /**
         * 先清空数据库，
         */
        String deleteSql = "delete from user where name = '" + escapeSql(name) + "'";

        /**
         * 插入用户
         */
        String insertSql = "insert into user(name,pwd,time,realname) " +
                "values('" + escapeSql(name) + "','" + escapeSql(password) + "','" + escapeSql(time) + "','" + escapeSql(realName) + "')";
        // The delete runs before the insert on the same helper, so repeated logins under one name
        // replace that name's row instead of adding another.
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.excuteSql(deleteSql);
        databaseHelper.excuteSql(insertSql);
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Each single quote is doubled so it stays inside the SQL literal, for example ab'c
        // becomes ab''c. A null stays null, and string concatenation then writes the text null
        // between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

}
