/*
 * Starts a WeChat payment for an order through the iPaynow plugin. reportPayment stores the
 * callback, trade type, amount and order number on the single shared instance, then submitOrder
 * checks connectivity. Offline, it shows a dialog whose listeners report failure. Online, it shows
 * a loading view, fills the static params map and runs WxPaySignTask, which signs the parameters
 * on a server and hands them to the plugin. PayResultReceiver reads payCallback, tradeType,
 * orderNo and channelName from this instance, so these must be set before submitOrder runs.
 */
package com.jallatro.pay.wxpay;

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

/**
 * 微信支付请求管理
 *
 */
public final class WxPayManager extends PayProcess {

    /**
     * Replaced by every getInstance call, so dialogs, toasts and settings launches use the latest
     * caller's activity.
     */
    static Activity hostActivity = null;
    /**
     * Set only in the constructor, with the activity passed to the first getInstance call.
     */
    static IpaynowPlugin plugin;
    /**
     * Shared across orders: each submitOrder overwrites the same keys, and WxPaySignTask adds
     * payChannelType before signing.
     */
    static HashMap params = new HashMap();
    PayResultListener payCallback;
    String channelName = "weixin";
    /**
     * Created for each online order and dismissed by WxPaySignTask before the plugin takes it as
     * its custom loading view.
     */
    IpaynowLoading loading;
    String orderNo;
    String payChannelType = "13";
    int tradeType;
    private static WxPayManager instance;

    private final static String NOTIFY_URL = "http://pay-server.example/PayServer/NowWXpay/ySNowpayweixinthird2.do";
    private final static String SIGN_URL = "http://pay-server.example/PayServer/NowWXpay/ySIpaynowSignService.do";
    /**
     * Holds the order number given to reportPayment; it becomes the merchant reserved field, with
     * a suffix in debug mode.
     */
    private String attach;
    private String extraK;
    private String extraL;
    private String orderName;
    /**
     * Truncated from the float price, so 6.99 is stored as 6 and sent as mhtOrderAmt.
     */
    private int orderAmount;

    private WxPayManager(Activity activity, PaymentManager paymentManager) {
        super(activity, paymentManager);
        // 先做初始化操作
        plugin = IpaynowPlugin.getInstance().init(activity);
    }

    /**
     * Creates the instance only on the first call; later calls reuse its plugin and fields but
     * still swap in the new host activity.
     */
    public static WxPayManager getInstance(Activity activity, PaymentManager paymentManager) {
        hostActivity = activity;
        if (instance == null) {
            instance = new WxPayManager(activity, paymentManager);
        }
        return instance;
    }

    private void submitOrder(String payChannel, String orderName, String amount, String orderNo) {
        ConnectivityManager connectivityManager = (ConnectivityManager) hostActivity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network, which takes the dialog branch.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // 判断是否联网
        if (info != null && info.isConnected()) {

            loading = new LoadingWrapper(plugin.getDefaultLoading());
            loading.setLoadingMsg("正在生成订单");
            loading.show();
            // Stored so WxPaySignTask can add it to the signed parameters and also send it to the
            // sign service.
            payChannelType = payChannel;

            // 如果是调试模式，那么就在商户保留域传入ZZ标记
            String mhtReserved = PaymentManager.isDebugMode() ? attach + "ZZ"
                    : attach;
            // 填充订单参数
            params.put("funcode", "WP001");
            // 版本号1.0.0,表示客户端使用信息扫码接口，1.0.1表示客户端使用异步获取信息扫码接口
            params.put("version", "1.0.0");
            // appId为ipaynow分配的业务号唯一标识
            params.put("appId",
                    "YOUR_IPAYNOW_APP_ID");
            // 接入的商户在ipaynow系统里唯一订单号
            params.put("mhtOrderNo", orderNo);
            // 接入的商户订单名称
            params.put("mhtOrderName", orderName);
            // 交易类型,01:消费 02:预授权 03: 预授权完成
            params.put("mhtOrderType", "01");
            // 币种 固定值:156
            params.put("mhtCurrencyType", "156");
            // 订单总金额，单位为分
            params.put("mhtOrderAmt", amount);
            // 交易的详细描述信息
            params.put("mhtOrderDetail", "安全支付");
            // 订单超时时间
            params.put("mhtOrderTimeOut", "3600");
            // 订单开始时间 格式为YYYYMMDDHHMMSS。 例如 20140421151515。
            params.put("mhtOrderStartTime",
                    new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                            .format(new Date()));
            // 异步通知商户后台的地址
            params.put("notifyUrl", NOTIFY_URL);
            // 字符编码，取值：GBK、UTF-8 默认：UTF-8
            params.put("mhtCharset", "UTF-8");
            // 移动安全订单类型，此字段不可改 01
            params.put("deviceType", "01");
            // 商户自定义域，调试模式下需加“ZZ”后缀
            params.put("mhtReserved", mhtReserved);
            // 是否限制信用卡仅“1”:限制,“0”:不限制 默认“0”
            params.put("mhtLimitPay", "1");
            // 可用值为：MD5，RSA
            params.put("mhtSignType", "MD5");

            // Signing runs off the main thread; the plugin is launched from onPostExecute once the
            // signature returns.
            new WxPaySignTask(this).execute();

        } else {

            // 没有网络的情况
            AlertDialog.Builder networkAlert = new AlertDialog.Builder(
                    hostActivity);

            networkAlert.setTitle("网络状态");
            networkAlert.setMessage("没有可用网络,是否进入设置面板");
            // Both buttons and the cancel listener report failure for this order; only the
            // positive button also opens settings.
            networkAlert.setPositiveButton("是", new SettingsDialogListener(
                    this, orderNo));
            networkAlert.setNegativeButton("否", new NetworkFailDialogListener(
                    this, orderNo));
            networkAlert.setOnCancelListener(new NetworkFailDialogListener(
                    this, orderNo));
            networkAlert.create().show();
        }
    }

    /**
     * Joins map entries as key=value pairs separated by '&', with no trailing separator; for
     * example, {b=2, a=1} sorted gives "a=1&b=2". An empty map gives an empty string.
     */
    static String buildQueryString(Map map, boolean sort,
                                   boolean urlEncodeValue) {
        List keys = new ArrayList(map.keySet());

        if (sort)
            Collections.sort(keys);
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < keys.size(); ++i) {
            String key = (String) keys.get(i);
            String value = (String) map.get(key);

            if (urlEncodeValue)
                try {
                    // If UTF-8 encoding throws, the stack trace is printed and the raw value is
                    // used.
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            if (i == keys.size() - 1)
                sb.append(key).append("=").append(value);
            else
                sb.append(key).append("=").append(value).append("&");
        }
        return sb.toString();
    }

    /**
     * Writes the same order fields as the online branch of submitOrder into the shared params map.
     */
    private static void fillOrderParams(String orderNo, String orderName, String amount, String mhtReserved) {
        params.put("funcode", "WP001");
        // 版本号1.0.0,表示客户端使用信息扫码接口，1.0.1表示客户端使用异步获取信息扫码接口
        params.put("version", "1.0.0");
        // appId为ipaynow分配的业务号唯一标识
        params.put("appId",
                "YOUR_IPAYNOW_APP_ID");
        // 接入的商户在ipaynow系统里唯一订单号
        params.put("mhtOrderNo", orderNo);
        // 接入的商户订单名称
        params.put("mhtOrderName", orderName);
        // 交易类型,01:消费 02:预授权 03: 预授权完成
        params.put("mhtOrderType", "01");
        // 币种 固定值:156
        params.put("mhtCurrencyType", "156");
        // 订单总金额，单位为分
        params.put("mhtOrderAmt", amount);
        // 交易的详细描述信息
        params.put("mhtOrderDetail", "安全支付");
        // 订单超时时间
        params.put("mhtOrderTimeOut", "3600");
        // 订单开始时间 格式为YYYYMMDDHHMMSS。 例如 20140421151515。
        params.put("mhtOrderStartTime",
                (new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)).format(new Date()));
        // 异步通知商户后台的地址
        params.put("notifyUrl", NOTIFY_URL);
        // 字符编码，取值：GBK、UTF-8 默认：UTF-8
        params.put("mhtCharset", "UTF-8");
        // 移动安全订单类型，此字段不可改 01
        params.put("deviceType", "01");
        // 商户自定义域，调试模式下需加“ZZ”后缀
        params.put("mhtReserved", mhtReserved);
        // 是否限制信用卡仅“1”:限制,“0”:不限制 默认“0”
        params.put("mhtLimitPay", "1");
        // 可用值为：MD5，RSA
        params.put("mhtSignType", "MD5");
    }

    private void showLoading() {
        loading.setLoadingMsg("正在生成订单");
        loading.show();
    }

    private static void destroyPlugin() {
        plugin.onActivityDestroy();
    }

    /**
     * Records the callback, trade type, amount and order data before submitOrder, because the
     * dialog listeners and PayResultReceiver read them from this instance.
     */
    @Override
    public final void reportPayment(int tradeType, float payPrice,
                                    String itemId, String itemName, String gameSid, String orderNo,
                                    PayResultListener callback) {
        payCallback = callback;
        this.tradeType = tradeType;
        orderAmount = (int) payPrice;
        attach = orderNo;

        // The parent receives the order number through attach, which was set to orderNo just
        // above.
        super.reportPayment(tradeType, payPrice, itemId, itemName, gameSid, attach, callback);

        // The item id, not the item name, is used as the order name sent to the plugin.
        orderName  = itemId;
        // Marks WeChat as the pending pay type; PayResultReceiver resets it to null when the
        // result arrives.
        PaymentManager.weixinPayType = channelName;
        this.orderNo = orderNo;

        submitOrder("13", orderName, String.valueOf(orderAmount), orderNo);

    }
}
