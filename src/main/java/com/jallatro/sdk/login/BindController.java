/*
 * Routes login and binding requests to the LoginManager inherited from ChannelUtil, passing itself
 * as the callback target, and forwards results to a LoginListener. Which listener field receives
 * the callback depends on the constructor overload: no extra argument fills listener, a byte fills
 * secondListener, and a char fills thridListener. Each notify or report method reads exactly one
 * of these fields, so it only works on an instance built with the matching overload; the other two
 * fields stay null.
 */
package com.jallatro.sdk.login;

import android.content.Context;

import com.jallatro.pay.util.ChannelUtil;

public class BindController extends ChannelUtil {
   private LoginManager client;
   private LoginListener listener;
   private LoginListener secondListener;
   private LoginListener thridListener;

   public BindController(Context context, LoginListener callback) {
      super(context, callback);
      this.client = this.loginManager;
      this.listener = callback;
   }

   public BindController(Context context, LoginListener callback, byte b) {
      super(context, callback, b);
      this.client = this.loginManager;
      this.secondListener = callback;
   }

   public BindController(Context context, LoginListener callback, char c) {
      super(context, callback, c);
      this.client = this.loginManager;
      this.thridListener = callback;
   }

   public void finishLogin() {
      // Passes an empty second argument; RegistCallback passes "1" to the same call.
      this.client.loginByMac(this, "");
   }

   public void notifyExit() {
      this.thridListener.onSuccess();
   }

   public void notifyCancel() {
      this.listener.onSuccess();
   }

   public void notifyDone() {
      this.listener.onSuccess();
   }

   public void notifyFailure(String message) {
      this.secondListener.onMessage(message);
   }

   public void notifyLogout(String message) {
      this.thridListener.onMessage(message);
   }

   public void notifyRefresh() {
      this.secondListener.onSuccess();
   }

   public void reportError(String message) {
      this.listener.onMessage(message);
   }

   public void requestBind(String username, String pwd) {
      this.client.sendVerifyCode(username, pwd, this);
   }

   public void requestLogin(String phoneOrEmail, String password) {
      this.client.loginByAccount(phoneOrEmail, password, this);
   }

   public void requestRegist(String username, String pwd) {
      this.client.bindCard(username, pwd, this);
   }

   public void submitBind(String phoneOrEmail, String userPwd, String type) {
      this.client.registerAccount(phoneOrEmail, userPwd, type, this);
   }

   public void submitLogin(String phoneOrEmail, String verifyNum, String actionType) {
      this.client.verifyCode(phoneOrEmail, verifyNum, actionType, this);
   }
}
