/*
 * Serves as ExitDialog's listener for a ChooseDialog host: a confirmed exit reports a cancelled
 * payment through the host's callback and closes both dialogs, while a declined one does nothing.
 * Static helpers build Message objects taken from the shared Message pool.
 */
package com.jallatro.pay;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

public class PayDialogHandler{

	ChooseDialog host;
	
	private PayDialogHandler(){}
	PayDialogHandler(ChooseDialog host){
		this.host = host;
	}
	
	private static Message createMessage(int what){
		Message msg = Message.obtain();
			msg.what = what;
		return msg;
	}
	
	private static Message createMessage(int what, Bundle data){
		Message msg=Message.obtain();
		msg.setData(data);
		msg.what=what;
		return msg;
	}
	
	private static Message createMessage(int what,Object data){
		Message msg=Message.obtain();
		msg.obj=data;
		msg.what=what;
		return msg;
	}
	
	public static Message createMessage(int what, String str) {
		Message msg = Message.obtain();
			msg.what = what;
			msg.obj = str;
		return msg;
	}

	private static Message createTextMessage(int what, String text) {
		Message msg = Message.obtain();
			msg.what = what;
			msg.obj = text;
		return msg;
	}
	
	/**
	 * Reports before dismissing; the callback gets type CODE_ZERO, the message "取消支付" (cancel
	 * payment), an empty order id and channel "xo".
	 */
	public void handleDialogChoice(Dialog dialog,boolean isOk){
		if(isOk){
			this.host.callback.onPayResult(PayResultListener.CODE_ZERO,-2 ,"取消支付","","xo");
			dialog.dismiss();
			this.host.dismiss();
		}
		
	}
}
