/*
 * Starts a payment on behalf of a partner SDK. requestInitPay builds a signed, Base64 "param" from
 * the order map and posts it, with device model, SDK version and sdkextra, to "pay/ini". On code 0
 * it copies the server's order number and 3rdext back into the same map. doPay then adds a Bundle
 * of order fields and reports REQUESTPAYINIT through the SdkCallback taken from the map. Code -12
 * leads to real-name handling instead, while other codes and errors report failure through that
 * SdkCallback. ttCallBack is static and reset on each call, so a response arriving after a newer
 * request reports to the newer request's callback.
 */
package com.dornebex.pay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dornebex.certification.IdCertificationView;
import com.dornebex.common.utils.ProgressDialogUtils;
import com.dornebex.manager.SHDialogManager;
import com.dornebex.sdk.callback.PayCallback;
import com.dornebex.util.AsyncHttp;
import com.dornebex.util.RSAUtils;
import com.dornebex.util.ResourceUtil;
import com.dornebex.util.SDKSettings;
import com.dornebex.util.SHLog;
import com.dornebex.util.ShHttpResponse;
import com.dornebex.util.ToastUtil;
import com.dornebex.util.Utils;
import com.third.base.SdkCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayWith921 {
    /**
     * Sent as the message of onPayInitCallback(true, ...) once the map holds "bundle", "order_num"
     * and "3rdext" where available.
     */
    public static final String REQUESTPAYINIT = "requestPayInit";
    private static String TAG = "deepsea_pay";
    static SdkCallback ttCallBack;

    public static void requestInitPay(HashMap<String, Object> map, final Activity appContext, final PayCallback callback) {
        // The map must hold an SdkCallback under "SdkCallback". If it does not, ttCallBack is null
        // and every later result throws NullPointerException.
        ttCallBack = (SdkCallback) map.get("SdkCallback");
        // This runs before the request is sent. A missing pay_money throws NullPointerException
        // and a non-numeric one throws NumberFormatException, so nothing is posted.
        String param = getPaymentValue(map, appContext);

        HashMap<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("param", param);
        keyValues.put("model", Utils.toURLEncoded(SDKSettings.model));
        keyValues.put("sdk_ver", Utils.toURLEncoded(SDKSettings.SDK_VERSION));
        keyValues.put("sdkextra", Utils.toURLEncoded((String) map.get("sdkextra")));
        AsyncHttp.doPostAsync(1, "pay/ini", keyValues, new ShHttpResponse(appContext, appContext.getString(ResourceUtil.getStringId(appContext, "shsdk_pay_login_ing"))) {
            @Override
            public void onSuccess(int code, String msg) {
                SHLog.i("code=" + code + ",msg=" + msg);
                ProgressDialogUtils.dismiss();
                if (code == 0) {
                    try {
                        JSONObject json = new JSONObject(msg);
                        String data = json.optString("data");
                        // The flag is read even when data is "[]". optBoolean gives false when
                        // "tp" is absent.
                        SDKSettings.isThirdPayment = json.optBoolean("tp");
                        // "[]" means no order object, so order_num and 3rdext are not added. A
                        // missing "data" gives "", and new JSONObject("") throws and is caught.
                        if (!data.equals("[]")) {
                            JSONObject jsonData = new JSONObject(data);
                            // Without "o_num" the order number becomes "-1".
                            String order_no = jsonData.optString("o_num", "-1");
                            String third_tp_ext = jsonData.optString("3rdext", "");
                            map.put("order_num", order_no);
                            map.put("3rdext", third_tp_ext);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {

                        // Because this sits in finally, doPay runs and success is reported even
                        // when data could not be parsed and the map lacks order_num.
                        doPay(map, callback, appContext);
                    }
                } else if (code == -12) {
                    if (SDKSettings.isCertification.equals("1")) {
                        Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                    } else {
                        SHDialogManager.getInstance().startDialogView(appContext, IdCertificationView.class);
                    }


                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
                    }
                    ttCallBack.onPayInitCallback(false, msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Network errors report failure without a toast.
                ttCallBack.onPayInitCallback(false, msg);
            }
        });
        Log.e(TAG, "payWithOther: XX");
    }

    /**
     * checkIsNull shows one toast per empty field but never stops the flow. The Bundle then gets
     * "" for those fields, and success is still reported.
     */
    private static void doPay(HashMap<String, Object> parms, PayCallback callback, Activity activity) {
        String uname = (String) parms.get("uname");
        String uid = checkIsNull(parms, "uid", activity);
        String role_id = checkIsNull(parms, "role_id", activity);
        String role_name = checkIsNull(parms, "role_name", activity);
        String server_id = checkIsNull(parms, "server_id", activity);
        String role_level = checkIsNull(parms, "role_level", activity);
        String server_name = checkIsNull(parms, "server_name", activity);
        String game_no = checkIsNull(parms, "game_no", activity);
        String pay_money = checkIsNull(parms, "pay_money", activity);
        String product_name = checkIsNull(parms, "product_name", activity);
        String ext = (String) parms.get("ext");
        SHLog.i("sdk payWith921 start");
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("game_no", game_no);
        bundle.putString("order_money", pay_money);
        bundle.putString("order_name", product_name);
        bundle.putString("role_name", role_name);
        bundle.putString("server_id", server_id);
        bundle.putString("ext", ext);
        // The Bundle goes back through the caller's own map under "bundle", not through the
        // callback.
        parms.put("bundle", bundle);
        ttCallBack.onPayInitCallback(true, REQUESTPAYINIT);
    }

    /**
     * 检查是否为空
     */
    private static String checkIsNull(HashMap<String, Object> map, String str, Activity appContext) {
        // A non-String value under this key throws ClassCastException.
        String s = (String) map.get(str);
        if (s == null || s.equals("")) {
            ToastUtil.show(appContext, str + "  isNull");
            // An empty string is returned instead of null, so Bundle entries are always non-null
            // here.
            return "";
        }
        return s;
    }


    /**
     * 构造签名后的支付参数
     */
    private static String getPaymentValue
    (HashMap<String, Object> data, Activity appContext) {
        String pay_money = (String) data.get("pay_money");
        float f = Float.valueOf(pay_money).floatValue();

        // The cast truncates toward zero: "6.99" becomes 6 and "0.5" becomes 0, so the fraction
        // never reaches the server.
        int pay_money_cent = (int) f;
        String str = pay_money_cent + "";
        String uname = Utils.toURLEncoded((String) data.get("uname"));
        String uid = Utils.toURLEncoded((String) data.get("uid"));
        String role_id = Utils.toURLEncoded((String) data.get("role_id"));
        String role_name = (String) data.get("role_name");
        String role_level = (String) data.get("role_level");
        String server_id = (String) data.get("server_id");
        String server_name = (String) data.get("server_name");
        String game_no = (String) data.get("game_no");
        String product_name = (String) data.get("product_name");
        String ext = (String) data.get("ext");

        // The signed content covers these twelve values in this order; uname and role_id are not
        // among them.
        String content = RSAUtils.getURLEncoded(new String[]{SDKSettings.gameId,
                SDKSettings.channelId, SDKSettings.imei,
                SDKSettings.system, SDKSettings.version, uid,
                game_no, str, product_name,
                role_name, server_id, ext});

        String key = "YOUR_SIGN_KEY";
        // The signature is MD5 of content followed by the key. It is added after a comma, and the
        // whole string is Base64-encoded into "param".
        String mixPay = content + key;
        String jsonStrSign = Utils.getMD5(mixPay);

        String payParam = content + "," + jsonStrSign;
        String param = Utils.getBase64(payParam);

        return param;
    }
}
