/*
 * Wraps a LoginManager and routes its results to one of three LoginListener fields, chosen by
 * which constructor built the object. Login, verify-code, registration and card-binding calls pass
 * this object to LoginManager as the callback target. The notify, release, onResume, close and
 * finish methods forward to whichever listener field they read. It can also read a channel name
 * from a marker entry inside the app's own APK.
 */
package com.jallatro.pay.util;

import android.content.Context;

import com.jallatro.sdk.login.LoginListener;
import com.jallatro.sdk.login.LoginManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil
{
  public LoginManager loginManager;
  public LoginListener callback;
  public LoginListener loginCallback;
  public LoginListener payCallback;

  public ChannelUtil()
  {
  }

  public ChannelUtil(Context context, LoginListener listener)
  {
    this.loginManager = new LoginManager(context);
    this.callback = listener;
  }

  /**
   * The byte marker only selects this overload, which fills loginCallback instead of callback; its
   * value is ignored.
   */
  public ChannelUtil(Context context, LoginListener listener, byte marker)
  {
    this.loginManager = new LoginManager(context);
    this.loginCallback = listener;
  }

  /**
   * The char marker selects this overload, which fills payCallback; notifyPayCallback and finish
   * rely on it, while callback and loginCallback stay null.
   */
  public ChannelUtil(Context context, LoginListener listener, char marker)
  {
    this.loginManager = new LoginManager(context);
    this.payCallback = listener;
  }

  private String getChannel(Context context)
  {
    return readChannelFromApk(context.getPackageResourcePath());
  }

  private static void printLines(byte[] bytes)
    throws IOException
  {
    BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bytes), "UTF-8"));
    while (true)
    {
      String line = reader.readLine();
      if (line == null)
        break;
      System.out.println(line);
    }
  }

  /**
   * Returns the name of the first non-directory zip entry containing "META-INF/channel_", with
   * that text removed, so "META-INF/channel_abc" gives "abc"; an unreadable file or no matching
   * entry gives an empty string.
   */
  private static String readChannelFromApk(String path)
  {
    try (ZipFile zipFile = new ZipFile(new File(path)))
    {
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      while (entries.hasMoreElements())
      {
        ZipEntry entry = entries.nextElement();
        if (entry.isDirectory())
          continue;
        if (!entry.getName().contains("META-INF/channel_"))
          continue;
        entry.getName().substring(9).split("_");
        return entry.getName().replace("META-INF/channel_", "");
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return "";
    }
    return "";
  }

  /**
   * Starts a MAC-based login with an empty second argument; results arrive through this object, so
   * the matching listener must already be set.
   */
  public void init()
  {
    this.loginManager.loginByMac(this, "");
  }

  public void notifyCallback(String message)
  {
    this.callback.onMessage(message);
  }

  public void login(String account, String password)
  {
    this.loginManager.loginByAccount(account, password, this);
  }

  public void pay(String first, String second, String third)
  {
    this.loginManager.verifyCode(first, second, third, this);
  }

  public void release()
  {
    this.callback.onSuccess();
  }

  public void notifyLoginCallback(String message)
  {
    this.loginCallback.onMessage(message);
  }

  public void sendVerifyCode(String first, String second)
  {
    this.loginManager.sendVerifyCode(first, second, this);
  }

  public void registerAccount(String first, String second, String third)
  {
    this.loginManager.registerAccount(first, second, third, this);
  }

  public void onResume()
  {
    this.callback.onSuccess();
  }

  public void notifyPayCallback(String message)
  {
    this.payCallback.onMessage(message);
  }

  public void sendRequest(String first, String second)
  {
    this.loginManager.bindCard(first, second, this);
  }

  public void close()
  {
    this.loginCallback.onSuccess();
  }

  public void finish()
  {
    this.payCallback.onSuccess();
  }
}
