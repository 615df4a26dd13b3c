/*
 * Starts an Ipaynow payment through one shared instance. getInstance stores the activity in the
 * static hostActivity on every call, but builds the instance and the static plugin only on the
 * first call. reportPayment records the listener, the pay code, the truncated amount and the
 * reserved id, then calls createOrder. With no network, createOrder shows a dialog whose listeners
 * report failure. Otherwise it shows a loading view, fills the static params map and starts an
 * IpaynowSignTask. That task signs params and launches the plugin, whose result
 * IpaynowResultReceiver reports. Because params, plugin and hostActivity are static, every payment
 * shares them.
 */
package com.jallatro.pay.ipaynow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.jallatro.pay.PayResultListener;
import com.jallatro.pay.PayProcess;
import com.jallatro.pay.PaymentManager;
import com.jallatro.pay.wxpay.LoadingWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class IpaynowPayment extends PayProcess {
    
    /**
     * Set in createOrder, then dismissed and passed to the plugin by IpaynowSignTask.
     */
    IpaynowLoading loading;
    /**
     * Channel type sent with the sign request and added to params; setPayData replaces the default
     * "13".
     */
    public String payChannelType = "13";
    private int orderAmount;
    private String subject;
    private String productName;
    private String mhtReserved;
    private String tradeNo;
    /**
     * Reported as the channel with every result of this payment.
     */
    String CHANNEL_CODE = "ipaynowhnys";
    /**
     * Shared order map filled by putOrderParams and read by IpaynowSignTask; each new order
     * overwrites the same keys.
     */
    static HashMap params = new HashMap();
    private static final String SIGN_URL = "http://pay.gamepay.example/PayServer/hnys/signService.do";
    private static final String CALLBACK_URL = "http://pay.gamepay.example/PayServer/hnys/callback.do";
    PayResultListener payCallback;
    String orderNo;
    static IpaynowPlugin plugin;
    private static IpaynowPayment instance;
    /**
     * Replaced on every getInstance call, so dialogs, toasts and the settings intent use the most
     * recent activity.
     */
    static Activity hostActivity=null;
    int payCode;
    
    private IpaynowPayment(final Activity activity, final PaymentManager manager) {
        super(activity, manager);
        // The plugin is set up once, with the activity passed to the first getInstance call.
        plugin=IpaynowPlugin.getInstance().init(activity);
    }
    
    /**
     * The manager argument is used only when the instance is first created.
     */
    public static IpaynowPayment getInstance(final Activity activity, final PaymentManager manager){
        hostActivity = activity;
        if(instance == null){
            instance = new IpaynowPayment(activity, manager);
        }
        return instance;
    }
    
    /**
     * Joins entries as key=value pairs separated by "&", with no trailing "&", optionally sorting
     * the keys and URL-encoding the values as UTF-8. Keys and values must be Strings or the casts
     * throw. Example: {b="2", a="x y"} with both flags set gives "a=x+y&b=2".
     */
    static String buildQueryString(final Map params, final boolean isNeedSort, final boolean isNeedEcodeValue) {
        List keys = new ArrayList(params.keySet());
        if (isNeedSort) {
            Collections.sort(keys);
        }
        StringBuilder queryStringBuilder = new StringBuilder();
        for (int index = 0; index < keys.size(); ++index) {
            String key = (String) keys.get(index);
            String value = (String) params.get(key);
            if (isNeedEcodeValue) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (index == keys.size() - 1) {
                queryStringBuilder.append(key).append("=").append(value);
            } else {
                queryStringBuilder.append(key).append("=").append(value).append("&");
            }
        }
        return queryStringBuilder.toString();
    }
    
    private void createOrder(final String productName, final String money, final String outTradeNo) {
        // getActiveNetworkInfo returns null when no network is active, so both null and a
        // disconnected network lead to the dialog.
        NetworkInfo networkInfo = ((ConnectivityManager) hostActivity
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            builder.setTitle("网络状态");
            builder.setMessage("没有可用网络,是否进入设置面板");
            // Both buttons report the payment as failed; "是" also opens the wireless settings.
            // Cancelling, for example with the back key, is handled like "否".
            builder.setPositiveButton("是", new SettingsDialogClickListener(this, outTradeNo));
            builder.setNegativeButton("否", new NetworkErrorDialogClickListener(this, outTradeNo));
            builder.setOnCancelListener(new NetworkErrorDialogClickListener(this, outTradeNo));
            AlertDialog netNetworkDialog = builder.create();
            netNetworkDialog.show();
        } else {
            loading = new LoadingWrapper(plugin.getDefaultLoading());
            showLoading();
            String reserved = this.mhtReserved;
            // Only the reserved field gets the debug suffix; the order number keeps its plain
            // value. For example, reserved "R7" is sent as "R7ZZ" while mhtOrderNo stays "R7".
            if(PaymentManager.isDebugMode()){
                reserved = reserved+"ZZ";
            }
            putOrderParams(outTradeNo, productName, money, reserved);
            IpaynowSignTask ipaynowSignTask = new IpaynowSignTask(this);
            // The empty array is ignored, because doInBackground does not read its arguments.
            ipaynowSignTask.execute(new String[0]);
        }
    }
    
    /**
     * Writes fixed merchant settings plus this order's fields into the shared map. The start time
     * is the current device time formatted as yyyyMMddHHmmss.
     */
    private static void putOrderParams(final String mhtOrderNo, final String mhtOrderName, final String mhtOrderAmt, final String mhtReserved) {
        params.put("funcode", "WP001");
        params.put("version", "1.0.0");
        params.put("appId", "YOUR_IPAYNOW_APP_ID");
        params.put("mhtOrderNo", mhtOrderNo);
        params.put("mhtOrderName", mhtOrderName);
        params.put("mhtOrderType", "01");
        params.put("mhtCurrencyType", "156");
        params.put("mhtOrderAmt", mhtOrderAmt);
        params.put("mhtOrderDetail", "安全支付");
        params.put("mhtOrderTimeOut", "3600");
        params.put("mhtOrderStartTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        params.put("notifyUrl", CALLBACK_URL);
        params.put("mhtCharset", "UTF-8");
        params.put("deviceType", "01");
        params.put("mhtReserved", mhtReserved);
        params.put("mhtLimitPay", "1");
        params.put("mhtSignType", "MD5");
    }
    
    private void showLoading() {
        // Needs loading to be set first, as createOrder does just before calling this.
        loading.setLoadingMsg("正在生成订单");
        loading.show();
    }
    
    private static void destroyPlugin() {
        // Passes the activity-destroy event on to the shared plugin.
        plugin.onActivityDestroy();
    }
    
    /**
     * amount 价格
     * productName  商品名称
     * ProductBody  商品描述
     * payExtra 自定义参数
     **/
    @Override
    public final void reportPayment(final int payCode, final float amount,
            final String productName, final String ProductBody,
            final String payExtra, final String mhtReserved, final PayResultListener callback) {
        payCallback=callback;
        this.payCode=payCode;
        
        // The cast truncates toward zero, so 6.9f is sent as "6".
        orderAmount = (int) amount;
        this.mhtReserved = mhtReserved;
        super.reportPayment(this.payCode, amount, productName, ProductBody, payExtra, mhtReserved, payCallback);
        
        this.productName = productName;
        // Set for the length of the payment; IpaynowResultReceiver sets it back to null when the
        // plugin returns a result.
        PaymentManager.weixinPayType = "ipaynowhnys";
        
        // 业务系统订单号
        orderNo = mhtReserved;
        createOrder(productName, orderAmount + "", orderNo);
    }
    
    @Override
    public void setPayData(final String payChannelType){
        this.payChannelType = payChannelType;
    }
    
}
