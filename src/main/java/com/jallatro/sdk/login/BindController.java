package com.jallatro.sdk.login;

import android.content.Context;

import com.jallatro.pay.util.ChannelUtil;

public class BindController extends ChannelUtil {
   private LoginManager client;
   private LoginListener listener;
   private LoginListener secondListener;
   private LoginListener thridListener;

   public BindController(Context paramContext, LoginListener callback) {
      super(paramContext, callback);
      this.client = this.loginManager;
      this.listener = callback;
   }

   public BindController(Context paramContext, LoginListener callback, byte b) {
      super(paramContext, callback, b);
      this.client = this.loginManager;
      this.secondListener = callback;
   }

   public BindController(Context paramContext, LoginListener callback, char c) {
      super(paramContext, callback, c);
      this.client = this.loginManager;
      this.thridListener = callback;
   }

   public void finishLogin() {
      this.client.loginByMac((ChannelUtil) (Object) this, "");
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
      this.client.sendVerifyCode(username, pwd, (ChannelUtil) (Object) this);
   }

   public void requestLogin(String paramString1, String paramString2) {
      this.client.loginByAccount(paramString1, paramString2, (ChannelUtil) (Object) this);
   }

   public void requestRegist(String username, String pwd) {
      this.client.bindCard(username, pwd, (ChannelUtil) (Object) this);
   }

   public void submitBind(String paramString1, String paramString2, String paramString3) {
      this.client.registerAccount(paramString1, paramString2, paramString3, (ChannelUtil) (Object) this);
   }

   public void submitLogin(String paramString1, String paramString2, String paramString3) {
      this.client.verifyCode(paramString1, paramString2, paramString3, (ChannelUtil) (Object) this);
   }
}
