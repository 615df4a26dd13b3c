/*
 * Holds an HttpClient and a ResponseListener and forwards calls to them: requests and messages go
 * straight to the listener, and sendWithCallback hands a URL pair to the client with this proxy as
 * the callback target.
 */
package com.jallatro.pay.util;

import android.content.Context;
import android.util.Log;

import com.melvodor.timer.net.DownloadRequest;
import com.melvodor.timer.net.HttpClient;
import com.melvodor.timer.net.ResponseListener;
import com.jallatro.pay.PaymentManager;

public class ChannelProxy {

	public HttpClient client;
	public ResponseListener listener;
	
	/**
	 * Leaves client and listener null, so every send method needs them assigned first.
	 */
	public ChannelProxy() {
	}
	
    public ChannelProxy(Context context,ResponseListener listener) {
	  client = new HttpClient(context);
	  this.listener = listener;
	}
    
    private static void logDebug(String tag, String msg) {
    	if (PaymentManager.isDebugMode()) {
    		Log.v(tag+"", msg+"");
    	}
    }
    
    public void sendRequest(DownloadRequest request){
    	listener.onRequest(request);
    }
    
    public void sendMessage(String message){
    	listener.onMessage(message);
    }

    public void sendWithCallback(String url ,String baseUrl) {
    	client.send(url, baseUrl, this);
    }
}
