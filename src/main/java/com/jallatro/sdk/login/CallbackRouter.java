/*
 * Routes login requests to a LoginManager and forwards the results to one of three LoginListener
 * slots, chosen by the constructor overload. The two-argument constructor fills callback, the byte
 * overload fills loginCallback and the char overload fills payCallback; the flag values are never
 * read. Each request method passes this router to LoginManager as the result target. Each result
 * method reports through one slot, so calling a method whose slot the chosen constructor left
 * unset throws NullPointerException.
 */
package com.jallatro.sdk.login;

import android.content.Context;

import com.jallatro.pay.util.ChannelUtil;

/**
 * @属性   公共
 * @功能	调用LoginManager的接口，并把结果转发给对应的回调
 */
public final class CallbackRouter extends ChannelUtil
{
  /**
   * Slot filled by the two-argument constructor; close, finish and fail report through it.
   */
  private LoginListener callback;
  /**
   * Slot filled by the byte overload; cancel and notifyFail use it.
   */
  private LoginListener loginCallback;
  /**
   * Slot filled by the char overload; dismiss and showMessage use it.
   */
  private LoginListener payCallback;
  private LoginManager dispatcher;

  public CallbackRouter(Context context, LoginListener listener)
  {
      LoginManager loginManager = new LoginManager(context);
      this.dispatcher = loginManager;
      this.callback = listener;
  }

  public CallbackRouter(Context context, LoginListener listener, byte flag)
  {
    LoginManager loginManager = new LoginManager(context);
    this.dispatcher = loginManager;
    this.loginCallback= listener;
  }
  public CallbackRouter(Context context, LoginListener listener, char flag)
  {
	  LoginManager loginManager = new LoginManager(context);
	    this.dispatcher = loginManager;
	    this.payCallback= listener;
    }
  public final void cancel()
  {
    this.loginCallback.onSuccess();
  }
  public final void showMessage(String message)
  {
    this.payCallback.onMessage(message);
  }

  public final void bind(String phoneNum, String verifyCode)
  {
    this.dispatcher.bindCard(phoneNum, verifyCode, this);
  }

  public final void dismiss()
  {
    this.payCallback.onSuccess();
  }
  public final void close()
  {
    this.callback.onSuccess();
  }
  
  public final void start()
  {
    this.dispatcher.loginByMac(this, "");
  }

  public final void fail(String message)
  {
    this.callback.onMessage(message);
  }

  public final void login(String account, String password)
  {
    this.dispatcher.loginByAccount(account, password, this);
  }

  public final void loginWithType(String phone, String verifyCode, String type)
  {
    this.dispatcher.verifyCode(phone, verifyCode, type, this);
  }
  
  
  public final void finish()
  {
    this.callback.onSuccess();
  }
  public final void notifyFail(String message)
  {
    this.loginCallback.onMessage(message);
  }
  
  
  
  public final void register(String phoneNum, String mode)
  {
    this.dispatcher.sendVerifyCode(phoneNum, mode, this);
  }

  public final void registerWithType(String phoneNum, String password, String type)
  {
    this.dispatcher.registerAccount(phoneNum, password, type, this);
  }

}
