/*
 * Singleton that holds the payment channels and passes purchases to them. getInstance stores the
 * first Activity and posts InitTask, which creates the default AlipayPayment channel and the
 * static channels. startPay then posts PayChooserTask, whose dialog listeners call one of the pay
 * methods. All pay methods share one throttle state (last product, amount and time) across
 * channels. onChannelResult forwards activity results to the channel whose pay-type flag matches.
 * Channel, dialog and buy-type state is static, so only one purchase flow is tracked at a time.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.jallatro.pay.alipay.AlipayPayment;
import com.jallatro.pay.common.WeixinPayment;
import com.jallatro.pay.gwweixin.ui.WeixinPayChannel;
import com.jallatro.pay.heepay.HeepayPayment;
import com.jallatro.pay.ipaynow.IpaynowPayment;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.pay.wxpay.WxPayManager;
import com.jallatro.pay.ysdk.YsdkPay;
import com.brivalin.comm.XoSdk;

public final class PaymentManager {
   /**
    * Public so PayChooserTask can check it before taking the direct ysdk path.
    */
   public static PayProcess ysdkChannel;
   private static PayProcess weixinChannel;
   private static PayProcess gwWeixinChannel;
   private static PayProcess hnhywChannel;
   private static PayProcess hywChannel;
   private static PayProcess ipayChannel;
   /**
    * Unlike the other channels this is an instance field, created by initDefaultChannel.
    */
   private PayProcess defaultChannel;
   public static PaymentManager instance;
   /**
    * Set only on the first getInstance call. Later calls with another Activity do not replace it,
    * and every channel and UI post uses it.
    */
   static Activity activity;
   static ChooseDialog chooseDialog;
   /**
    * Replaced on each startPay and read at tap time by the listeners and PayChooserTask to pick a
    * channel.
    */
   static String buyType = XoSdk.hywHxPay;
   /**
    * These flags start null. onChannelResult forwards to a channel only when its flag equals the
    * exact string tested there.
    */
   public static String weixinPayType = null;
   public static String hywPayType = null;
   public static String gwPayType = null;
   public static String hnhywPayType = null;
   private ProgressDialog progressDialog;
   private static final String TAG = "XOPayment";
   /**
    * Throttle state shared by every pay method. Starting values "" and 0 let the first purchase
    * through, because the elapsed time is then the whole clock value.
    */
   private long lastPayTime = 0L;
   /**
    * minInterval limits a repeat of the same product and amount. defaultInterval limits a
    * different purchase. Both are 1000 ms.
    */
   private long minInterval = 1000L;
   private String minIntervalText = "1秒";
   private String lastProductId = "";
   private float lastAmount = 0.0F;
   private long defaultInterval = 1000L;
   private String defaultIntervalText = "1秒";
   private static PayResultListener pendingCallback;
   private static OrderInfo payTypeConfig;
   String subject;
   private static int reservedE;
   private static int reservedF;
   private static int reservedG;
   private static int reservedH;
   private static int reservedI;
   private static int reservedJ;
   private static int reservedK;
   private static int reservedL;
   private static int reservedM;
   private static int reservedN;
   private static int reservedO;
   private static int reservedP;
   private static int reservedQ;
   private static String version = "4.3.0";
   private static boolean debugMode = false;
   private static String orderIdCache;

   private PaymentManager() {
   }

   public static PaymentManager getInstance(Activity activity) {
      if(instance == null) {
         // version is printed only here, when the singleton is created.
         System.out.println("XOPaymentnull instance...version:" + version);
         instance = new PaymentManager();
         PaymentManager.activity = activity;

         try {
            // The Handler binds to the calling thread's Looper, so InitTask runs on that thread.
            // On a thread with no Looper the constructor throws, which is caught here. The
            // instance is then kept with no channels, and later calls return it without retrying.
            instance.initAsync();
         } catch (Exception e) {
            System.out.println("XOPaymentconfig init error");
            e.printStackTrace();
         }
      }

      return instance;
   }

   /**
    * Tests run in order and forward to at most one channel. resultCode 4128 selects the hyw or
    * hnhyw channel by flag. Otherwise the weixin channel gets any result while its flag is
    * "weixin". The gw channel is used only for requestCode 4144, the only test that reads
    * requestCode.
    */
   public static void onChannelResult(int requestCode, int resultCode, Intent data) {
      if(hywChannel != null && "weixin".equals(hywPayType) && resultCode == 4128) {
         hywChannel.handleActivityResult(resultCode, data);
      } else if(hnhywChannel != null && "hnhywHxPay".equals(hnhywPayType) && resultCode == 4128) {
         hnhywChannel.handleActivityResult(resultCode, data);
      } else if(weixinChannel != null && "weixin".equals(weixinPayType)) {
         weixinChannel.handleActivityResult(resultCode, data);
      } else if(requestCode == 4144 && gwWeixinChannel != null && "weixin".equals(gwPayType)) {
         gwWeixinChannel.handleActivityResult(resultCode, data);
      }

   }

   public static void setDebugMode(boolean enabled) {
      debugMode = enabled;
   }

   public void payWeixin(int payType, float amount, String productId, String appId, String tradeNote, PayResultListener callback) {
      long now = System.currentTimeMillis();
      // A channel that failed to be created is reported through the callback with status 2.
      if(weixinChannel == null) {
         callback.onPayResult(payType, 2, "计费对象获取失败！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount && now - this.lastPayTime < this.minInterval) {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.minIntervalText + "！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount || now - this.lastPayTime >= this.defaultInterval) {
         // An empty appId falls back to the app's own id. A null appId throws here.
         String appid = !appId.equals("")?appId:PubUtils.getAppID(activity);
         // The throttle is updated before the channel is called, so the request counts even if the
         // channel then fails.
         this.lastProductId = productId;
         this.lastAmount = amount;
         this.lastPayTime = now;
         // payDefault, payIpaynow and payYsdk do not show this progress dialog.
         PubUtils.showProcessDialog(activity, "支付请求中...");
         weixinChannel.reportPayment(payType, amount, productId, appid, PubUtils.getAppID(activity), tradeNote, callback);
      } else {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.defaultIntervalText + "！", System.currentTimeMillis() + "", "null");
      }

   }
   
   private void setMinInterval(long minInterval) {
      this.minInterval = minInterval;
   }

   /**
    * Posts DialogShowTask, so the current chooser is shown again on the UI thread if one exists.
    */
   public static void showDialog() {
      activity.runOnUiThread(new DialogShowTask());
   }

   /**
    * Creates the channel only once; repeated calls keep the existing one.
    */
   public void initDefaultChannel() {
      if(defaultChannel == null) {
         defaultChannel = new AlipayPayment(activity, instance);
      }

   }

   /**
    * Same throttle rules as payWeixin, through the AlipayPayment channel, without a progress
    * dialog.
    */
   public void payDefault(int payType, float amount, String productId, String appId, String tradeNote, PayResultListener callback) {
      long now = System.currentTimeMillis();
      if(defaultChannel == null) {
         callback.onPayResult(payType, 2, "计费对象获取失败！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount && now - this.lastPayTime < this.minInterval) {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.minIntervalText + "！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount || now - this.lastPayTime >= this.defaultInterval) {
         String appid = !appId.equals("")?appId:PubUtils.getAppID(activity);
         this.lastProductId = productId;
         this.lastAmount = amount;
         this.lastPayTime = now;
         defaultChannel.reportPayment(payType, amount, productId, appid, PubUtils.getAppID(activity), tradeNote, callback);
      } else {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.defaultIntervalText + "！", System.currentTimeMillis() + "", "null");
      }

   }
   
   /**
    * Same throttle rules as payWeixin. payData is set on the shared channel just before
    * reportPayment: the alipay button passes "12" and the weixin button passes "13".
    */
   public void payIpaynow(int payType, float amount, String productId, String appId, String tradeNote, String payData, PayResultListener callback) {
      long now = System.currentTimeMillis();
      if(ipayChannel == null) {
         callback.onPayResult(payType, 2, "计费对象获取失败！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount && now - this.lastPayTime < this.minInterval) {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.minIntervalText + "！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount || now - this.lastPayTime >= this.defaultInterval) {
         String appid = !appId.equals("")?appId:PubUtils.getAppID(activity);
         this.lastProductId = productId;
         this.lastAmount = amount;
         this.lastPayTime = now;
         ipayChannel.setPayData(payData);
         ipayChannel.reportPayment(payType, amount, productId, appid, PubUtils.getAppID(activity), tradeNote, callback);
      } else {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.defaultIntervalText + "！", System.currentTimeMillis() + "", "null");
      }

   }

   /**
    * Moves the throttle clock. Setting 0 lets the next purchase pass the defaultInterval test.
    */
   public void setLastPayTime(long lastPayTime) {
      this.lastPayTime = lastPayTime;
   }
   
   public static boolean isDebugMode() {
      return debugMode;
   }

   /**
    * InitTask runs later, so the channels are still null right after getInstance returns, and pay
    * calls made before then report status 2.
    */
   private void initAsync() {
      (new Handler()).post(new InitTask(this));
   }

   /**
    * Each channel is created only while still null, so repeat calls keep the existing ones. All
    * are built from the stored activity and instance.
    */
   public static void initChannels() {
      if(weixinChannel == null) {
         weixinChannel = WxPayManager.getInstance(activity, instance);
      }

      if(gwWeixinChannel == null) {
         gwWeixinChannel = WeixinPayChannel.getInstance(activity, instance);
      }

      if(hywChannel == null) {
         hywChannel = WeixinPayment.getInstance(activity, instance);
      }

      if(hnhywChannel == null) {
         hnhywChannel = HeepayPayment.getInstance(activity, instance);
      }

      if(ysdkChannel == null) {
         ysdkChannel = YsdkPay.getInstance(activity, instance);
      }
      
      if(ipayChannel == null) {
         ipayChannel = IpaynowPayment.getInstance(activity, instance);
      }
   }
   /**
    * The callback is stored statically for reportFailure, so a newer startPay replaces it. An
    * empty subject becomes "产品" for the dialog, although PayChooserTask still receives the original
    * subject.
    */
   public void startPay(Activity context, int payType, final String subject, final String extraData, String buy_Type,
		   PayResultListener callback) {
	 	this.subject = subject;
	 	pendingCallback = callback;
		// The listeners read buyType at tap time, so this also changes routing for a chooser that
		// is already open.
		buyType = buy_Type;
		Log.v("hc", "buy_Tpye=="+buyType);
		if (this.subject == null || this.subject.equals("")){
			this.subject = "产品";
		}
		// extraData becomes the trade note and must be 1 to 95 characters long. Otherwise the
		// callback gets status 2 with 订单号异常 and nothing is shown. A null extraData throws here.
		if(extraData.length()>95 || "".equals(extraData)){
			callback.onPayResult(1, 2, "订单号异常",extraData,"pay");
		} else {
			// Posted on the stored activity's UI thread. The context argument is used only to read
			// the app id.
			activity.runOnUiThread(new PayChooserTask(this, payType, subject, context, extraData, callback));
		}
	}

   /**
    * Same throttle rules as payWeixin, through the gw weixin channel, with the progress dialog.
    */
   public void payGw(int payType, float amount, String productId, String appId, String tradeNote, PayResultListener callback) {
      long now = System.currentTimeMillis();
      if(gwWeixinChannel == null) {
         callback.onPayResult(payType, 2, "计费对象获取失败！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount && now - this.lastPayTime < this.minInterval) {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.minIntervalText + "！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount || now - this.lastPayTime >= this.defaultInterval) {
         String appid = !appId.equals("")?appId:PubUtils.getAppID(activity);
         this.lastProductId = productId;
         this.lastAmount = amount;
         this.lastPayTime = now;
         PubUtils.showProcessDialog(activity, "支付请求中...");
         gwWeixinChannel.reportPayment(payType, amount, productId, appid, PubUtils.getAppID(activity),tradeNote, callback);
      } else {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.defaultIntervalText + "！", System.currentTimeMillis() + "", "null");
      }

   }

   /**
    * Same throttle rules as payWeixin, through the hyw channel, with the progress dialog.
    */
   public void payHyw(int payType, float amount, String productId, String appId, String tradeNote, PayResultListener callback) {
      long now = System.currentTimeMillis();
      if(hywChannel == null) {
         callback.onPayResult(payType, 2, "计费对象获取失败！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount && now - this.lastPayTime < this.minInterval) {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.minIntervalText + "！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount || now - this.lastPayTime >= this.defaultInterval) {
         String appid = !appId.equals("")?appId:PubUtils.getAppID(activity);
         this.lastProductId = productId;
         this.lastAmount = amount;
         this.lastPayTime = now;
         PubUtils.showProcessDialog(activity, "支付请求中...");
         hywChannel.reportPayment(payType, amount, productId, appid, PubUtils.getAppID(activity), tradeNote, callback);
      } else {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.defaultIntervalText + "！", System.currentTimeMillis() + "", "null");
      }

   }

   /**
    * Same throttle rules as payWeixin, through the hnhyw channel, with the progress dialog.
    */
   public void payHnhyw(int payType, float amount, String productId, String appId, String tradeNote, PayResultListener callback) {
      long now = System.currentTimeMillis();
      if(hnhywChannel == null) {
         callback.onPayResult(payType, 2, "计费对象获取失败！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount && now - this.lastPayTime < this.minInterval) {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.minIntervalText + "！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount || now - this.lastPayTime >= this.defaultInterval) {
         String appid = !appId.equals("")?appId:PubUtils.getAppID(activity);
         this.lastProductId = productId;
         this.lastAmount = amount;
         this.lastPayTime = now;
         PubUtils.showProcessDialog(activity, "支付请求中...");
         hnhywChannel.reportPayment(payType, amount, productId, appid, PubUtils.getAppID(activity), tradeNote, callback);
      } else {
         callback.onPayResult(payType, 3, "计费失败,时间间隔小于" + this.defaultIntervalText + "！", System.currentTimeMillis() + "", "null");
      }

   }

   /**
    * Ignores the payType argument and uses 1 in every callback and in the channel call, without a
    * progress dialog.
    */
   public void payYsdk(int payType, float amount, String productId, String appId, String tradeNote, PayResultListener callback) {
      long now = System.currentTimeMillis();
      if(ysdkChannel == null) {
         callback.onPayResult(1, 2, "计费对象获取失败！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount && now - this.lastPayTime < this.minInterval) {
         callback.onPayResult(1, 3, "计费失败,时间间隔小于" + this.minIntervalText + "！", System.currentTimeMillis() + "", "null");
      } else if(this.lastProductId.equals(productId) && this.lastAmount == amount || now - this.lastPayTime >= this.defaultInterval) {
         String appid = !appId.equals("")?appId:PubUtils.getAppID(activity);
         this.lastProductId = productId;
         this.lastAmount = amount;
         this.lastPayTime = now;
         ysdkChannel.reportPayment(1, amount, productId, appid, PubUtils.getAppID(activity), tradeNote, callback);
      } else {
         callback.onPayResult(1, 3, "计费失败,时间间隔小于" + this.defaultIntervalText + "！", System.currentTimeMillis() + "", "null");
      }

   }

   private static void reportFailure() {
       // Reports status 2 with source "choose" to the latest startPay callback. It throws if
       // startPay has never run.
       pendingCallback.onPayResult(1, 2, "失败", System.currentTimeMillis() + "", "choose");
   }
}
