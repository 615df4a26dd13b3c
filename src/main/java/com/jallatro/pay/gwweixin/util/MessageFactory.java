/*
 * Builds android.os.Message objects taken from the shared pool via Message.obtain. Each sets the
 * what code plus an optional payload: a String, any Object, or a Bundle.
 */
package com.jallatro.pay.gwweixin.util;

import android.os.Bundle;
import android.os.Message;

public final class MessageFactory {
    private MessageFactory() {
    }

    /**
     * The message comes from the global pool and is recycled once a Handler has processed it, so
     * callers should not hold onto it after sending.
     */
    public static Message createMessageWithText(int what, String text) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = text;
        return message;
    }

    private static Message createTextMessage(int what, String text) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = text;
        return message;
    }

    /**
     * Sets only what; a pooled message from obtain comes back cleared, so obj and data are empty.
     */
    private static Message createMessage(int what) {
        Message message = Message.obtain();
        message.what = what;
        return message;
    }

    private static Message createMessageWithObject(int what, Object obj) {
        Message message = Message.obtain();
        message.obj = obj;
        message.what = what;
        return message;
    }

    /**
     * The Bundle goes in through setData, so a handler reads it with getData() rather than from
     * obj.
     */
    private static Message createMessageWithBundle(int what, Bundle bundle) {
        Message message = Message.obtain();
        message.setData(bundle);
        message.what = what;
        return message;
    }
}
