/*
 * Static helpers that build android.os.Message objects through Message.obtain(). Each sets the
 * what code and optionally a Bundle or an obj payload. The private constructor keeps the class
 * from being instantiated. createStringMessage and createTaggedMessage build identical messages.
 */
package com.jallatro.pay.common.url;

import android.os.Bundle;
import android.os.Message;

public final class MessageFactory {

	private MessageFactory() {
	}

	private static Message createMessage(int what) {
		Message message = Message.obtain();
		message.what = what;
		return message;
	}

	private static Message createMessageWithData(int what,
			Bundle bundle) {
		Message message = Message.obtain();
		message.setData(bundle);
		message.what = what;
		return message;
	}

	private static Message createMessageWithObject(int what,
			Object obj) {
		Message message = Message.obtain();
		message.obj = obj;
		message.what = what;
		return message;
	}

	public static Message createStringMessage(int what, String obj) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = obj;
		return message;
	}

	private static Message createTaggedMessage(int what, String obj) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = obj;
		return message;
	}
}
