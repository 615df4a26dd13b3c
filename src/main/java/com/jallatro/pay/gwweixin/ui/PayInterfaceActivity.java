/*
 * Hosts the payment page. It reads order fields from the launching intent, builds a query string
 * from them and loads it into a hidden WebView behind a spinner, and it finishes at once when no
 * pay URL arrived. onResume counts resumes and switches between two roles: odd resumes schedule
 * PayTimeoutTask to show the page after ten seconds, and even resumes, such as the one after
 * returning from an app opened by PayWebViewClient, start an order query through QueryScheduler.
 * The query outcome reaches resultHandler, which calls finishWithCode, and that posts the code to
 * callbackHandler for WeixinPayChannel before closing.
 */
package com.jallatro.pay.gwweixin.ui;

import com.jallatro.pay.gwweixin.PayConfig;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.jallatro.pay.gwweixin.util.Logger;
import com.jallatro.pay.util.PubUtils;
import com.brivalin.comm.XLog;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class PayInterfaceActivity extends Activity {
	private String payUrl;
	private float amount;
	private String orderName;
	private String orderId;
	private String gameId;
	private String channelId;
	private String userIp;
	private String payType;
	/**
	 * Created on odd resumes and cancelled in onPause, so a timeout that has not fired yet is
	 * dropped when the activity leaves the foreground.
	 */
	private Timer timer;
	/**
	 * Its parity picks the onResume branch: values 1, 3 and 5 arm the timeout, while 2 and 4 query
	 * the order.
	 */
	private int resumeCount  = 0;
	private ProgressDialog progressDialog;
	/**
	 * Package-visible so that HideDialogTask can make the page visible.
	 */
	WebView webView;

	/**
	 * Receives the order-query outcome as message codes 4, 5 and 6, which QueryTask passes to the
	 * query.
	 */
	PayResultHandler resultHandler;
	CallbackHandler callbackHandler;

	/**
	 * The dialog cannot be dismissed with back or by touching outside it. It is stored in
	 * progressDialog so that dismissProgress can close it from any path.
	 */
	private ProgressDialog showProgressDialog(Context context,String title, String message){
		progressDialog = ProgressDialog.show(context,title,message,false,true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		
		return progressDialog;
	}
	
	public final void dismissProgress() {
		// Does nothing when no dialog exists or it is already hidden, so several paths can call it
		// in turn.
		if (progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent s = getIntent();
		// Each extra is read only when present. A missing string stays null and is later appended
		// as the text null, and a missing amount stays 0.0.
		if(s !=null){
			if(s.hasExtra("payUrl")){
				payUrl =s.getStringExtra("payUrl");
			}
			if(s.hasExtra(PayConfig.orderAmountKey)){
				amount = s.getFloatExtra(PayConfig.orderAmountKey, 0);
				XLog.v(amount+"--");
			}
			if(s.hasExtra("mhtOrderName")){
				orderName = s.getStringExtra("mhtOrderName");
				XLog.v("---mhtOrderName："+orderName+"--");
			}
			if(s.hasExtra(PayConfig.orderNoKey)){
				orderId = s.getStringExtra(PayConfig.orderNoKey);
				XLog.v(orderId+"--");
			}
			if(s.hasExtra("gameid")){
				gameId =s.getStringExtra("gameid");
				XLog.v("---gameid："+gameId+"--");
			}
			if(s.hasExtra("channelid")){
				channelId = s.getStringExtra("channelid");
				XLog.v("---channelid："+channelId+"--");
			}
			if(s.hasExtra("user_ip")){
				userIp = s.getStringExtra("user_ip");
				XLog.v("---user_ip："+userIp+"--");
			}
			if(s.hasExtra("payType")){
				payType = s.getStringExtra("payType");
				XLog.v("---payType："+payType+"--");
			}
		}
		// Both handlers are created on the UI thread, so their messages are handled there.
		callbackHandler = new CallbackHandler(this);
		resultHandler = new PayResultHandler(this,this);
		webView = new WebView(this);
		// Hidden until PayTimeoutTask fires, so during loading the user sees only the spinner.
		webView.setVisibility(View.GONE);
		setContentView(webView);
		
		Logger.logDebug("", "----");
		
		webView.setWebViewClient(new PayWebViewClient(this));
		// 设置属性
		WebSettings webSettings=webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);

		if (!TextUtils.isEmpty(payUrl)) {
			progressDialog = showProgressDialog(this,  "",  "");

			Logger.logDebug("---->payUrl", payUrl);
			// Each value goes in as its plain string form. For example, an amount of 6.0 appears
			// as 6.0 and an absent gameid appears as gameid=null.
			StringBuffer sb = new StringBuffer();
			sb.append(payUrl);
			sb.append("?"+PayConfig.orderAmountKey+"="+amount);
			sb.append("&mhtOrderName="+orderName);
			sb.append("&"+PayConfig.orderNoKey+"="+orderId);
			sb.append("&gameid="+gameId);
			sb.append("&channelid="+channelId);
			sb.append("&user_ip="+userIp);
			sb.append("&versionCode="+PubUtils.getVserionCode(this));
			sb.append("&sdkVersion=2.0");
			sb.append("");
			sb.append("&payType="+payType);
			sb.append("&appName="+this.getPackageName());
			XLog.v("" +sb.toString());
			webView.loadUrl(sb.toString());
			
		} else{
			// With no pay URL there is nothing to load, so the activity closes without posting any
			// result code.
			finish();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dropping the reference lets the next odd resume create a fresh Timer, because a
		// cancelled Timer cannot schedule again.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeCount++;
		// Example: the first resume (count 1) arms the timeout. The resume after the external app
		// (count 2) queries the order. A third resume arms the timeout again.
		if (resumeCount % 2 != 0) {
			if (timer == null) {
				timer = new Timer();
			}
			// Timer runs on its own thread, so PayTimeoutTask hops to the UI thread before
			// touching views.
			timer.schedule(new PayTimeoutTask(this), 10000);
		}else {
			progressDialog = showProgressDialog(this,  "",  "");

			HashMap<String, String> params = new HashMap<String, String>();
			// Without an order id no query is sent. The spinner closes and the activity stays open
			// without a result.
			if(TextUtils.isEmpty(orderId)){
				Toast.makeText(this,"" , Toast.LENGTH_SHORT).show();
				dismissProgress();
				return;
			}

			params.put("gameid", gameId);
			params.put("orderid",orderId);
			// The one-thread executor runs QueryScheduler once, and shutdown lets that task finish
			// before the thread ends. The query itself runs after QueryScheduler's further
			// three-second timer.
			ScheduledExecutorService scheduExec = Executors.newScheduledThreadPool(1);
			scheduExec.execute(new QueryScheduler(this, params));
			scheduExec.shutdown();
		}
	}
	
	
	/**
	 * Initialised during construction, before onCreate, so it is ready when showProgressDialog
	 * first runs.
	 */
	private DialogInterface.OnCancelListener cancelListener = new  DialogDismissListener(this);
	
	/**
	 * Posts the code with request code 4144 to callbackHandler, creating the handler if it is
	 * null, then finishes. The finish after the try block also closes the activity when building
	 * or sending the message throws.
	 */
	void finishWithCode(final int code){
		Log.v("", "code:"+code+"==="+callbackHandler);
		try {
			Message msg = null;
			if (callbackHandler != null){
				msg = callbackHandler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("requestCode", 4144);
				data.putInt("code", code);
				msg.setData(data);
			}else {
				callbackHandler = new CallbackHandler(this); 
				msg = callbackHandler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("requestCode", 4144);
				data.putInt("code", code);
				msg.setData(data);
			}
			msg.sendToTarget();
			
			this.finish();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		this.finish();
		
	}
	
	/**
	 * Performs the same WebView setup as onCreate, apart from creating the callback handler.
	 */
	private void setupWebView(){
		resultHandler = new PayResultHandler(this,this);
		webView = new WebView(this);
		webView.setVisibility(View.GONE);
		setContentView(webView);
		Logger.logDebug("", "----");
		webView.setWebViewClient(new PayWebViewClient(this));
		// 设置属性
		WebSettings webSettings=webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
	}

	/**
	 * Runs the same order query as the even-resume branch of onResume.
	 */
	private void queryOrder(){
		progressDialog = showProgressDialog(this,  "",  "");

		HashMap<String, String> params = new HashMap<String, String>();
		if(TextUtils.isEmpty(orderId)){
			Toast.makeText(this,"" , Toast.LENGTH_SHORT).show();
			dismissProgress();
			return;
		}
		
		params.put("gameid", gameId);
		params.put("orderid",orderId);
		ScheduledExecutorService scheduExec = Executors.newScheduledThreadPool(1);
		scheduExec.execute(new QueryScheduler(this, params));
		scheduExec.shutdown();
	}
	
	private void resetWebViewClient(){
		webView.setWebViewClient(new PayWebViewClient(this));
	}
	
	private void configureWebSettings(){
		// 设置属性
		WebSettings webSettings=webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
	}


}
