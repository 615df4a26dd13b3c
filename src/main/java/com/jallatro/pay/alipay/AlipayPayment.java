/*
 * Starts an Alipay payment. reportPayment stores the listener, the pay code and the order id, and
 * derives the trade number: the order id, with "ZZ" appended in debug mode. It then builds a
 * request map and runs an OrderRequestTask on a one-thread executor. That task fetches the order
 * string from the pay server and passes it to AlipaySdkPayTask, which calls the SDK on its own
 * thread and posts the result to handler, an AlipayResultHandler that reports to payCallback. The
 * helper classes read outTradeNo, payCallback, payCode and handler directly, so reportPayment sets
 * them before the request starts.
 */
package com.jallatro.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.jallatro.pay.PayResultListener;
import com.jallatro.pay.PayProcess;
import com.jallatro.pay.PaymentManager;
import com.jallatro.pay.util.PubUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AlipayPayment extends PayProcess {
    
    private static final String LOG_TAG = "XOPayment:Alipay";
    private static final String CHANNEL_ALIPAY = "alipay";
    
    /**
     * Same value as the literal 1 that AlipaySdkPayTask puts in msg.what and AlipayResultHandler
     * matches on.
     */
    private static final int MSG_PAY_RESULT=1;     //支付结果
    
    /**
     * Result code given to the listener for a failure; AlipayResultHandler uses the literal 2 for
     * both failed and unconfirmed results.
     */
    private static final int STATUS_FAILED=2;
    
    /**
     * Trade number sent to the server and reported with every result for this payment.
     */
    String outTradeNo=null;
    private String orderId;
    private float amount2;
    private String cachedTradeInfo;
    private String cachedOrder;
    private String tradeNo;
    PayResultListener payCallback;
    int payCode;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds this
     * object, and results are delivered on that thread.
     */
    Handler handler =new AlipayResultHandler(this);
    
    public AlipayPayment(final Activity activity, final PaymentManager manager) {
        super(activity, manager);
    }
    
    /**
     * Shows the Alipay SDK version string as a short toast on the activity.
     */
    private void reportTimestamp() {
        PayTask payTask = new PayTask(activity);
        String payVersion = payTask.getVersion();
        Toast.makeText(activity, payVersion, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Returns the order id and also stores it in tradeNo, with "ZZ" appended in debug mode, e.g.
     * "A100" becomes "A100ZZ".
     */
    private String getPayData(){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        format.format(date);
        Random number = new Random();
        if(PaymentManager.isDebugMode()){
            tradeNo=orderId+"ZZ";
        }else{
            tradeNo=orderId;
        }
        return tradeNo;
    }
    
    /**
     * Runs the SDK payment for orderInfo on a new thread; the result comes back through handler,
     * not as a return value.
     */
    private void md5(String orderInfo) {
        Runnable payRunnable = new AlipaySdkPayTask(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private static String signTypeParam(){
        return "sign_type=\"RSA\"";
    }
    
    /**
     * 
     * @param amount 价格
     * @param productName  商品名称
     * @param ProductBody  商品描述
     * @param payExtra 自定义参数
     */
    @Override
    public final void reportPayment(int payCode, float amount,
            String productName, String ProductBody, String payExtra, String order2, PayResultListener callback) {
        // Stored first because the background tasks and the handler read these fields.
        payCallback = callback;
        this.payCode = payCode;
        orderId = order2;
        
        super.reportPayment(this.payCode, amount, productName, ProductBody, payExtra, orderId, payCallback);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        format.format(date);
        Random number = new Random();
        // Debug orders get the "ZZ" suffix, so order "A100" is sent as "A100ZZ".
        if(PaymentManager.isDebugMode()){
            tradeNo=orderId+"ZZ";
        }else{
            tradeNo=orderId;
        }
        outTradeNo = tradeNo;
        
        HashMap<String, String> map = new HashMap<String, String>();
        if(TextUtils.isEmpty(amount+"")){
            payCallback.onPayResult(this.payCode, STATUS_FAILED, "金额不对", outTradeNo, CHANNEL_ALIPAY);
            return;
        }
        try {
            // The product name is URL-encoded as UTF-8; if encoding throws, the "body" key is left
            // out of the request.
            map.put("body", URLEncoder.encode(productName,"UTF-8"));
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        map.put("outTradeNo", outTradeNo);
        // The float is turned into text directly, so 6f is sent as "6.0".
        map.put("totalAmount", amount+"");
        map.put("channelid", PubUtils.getAppID(activity));
        map.put("gameid", PubUtils.getGameID(activity));
        map.put("versionCode",PubUtils.getVserionCode(activity));
        map.put("sdkVersion", "2");
        // shutdown right after execute still lets the queued request run, then frees the pool's
        // single thread.
        ScheduledExecutorService client=Executors.newScheduledThreadPool(1);
        client.execute(new OrderRequestTask(this, map));
        client.shutdown();
    }
}
