/*
 * Sets up AppInitializer when the application is created. An app that uses its own Application
 * class can call initXoApplication instead.
 */
package com.brivalin.comm;

import android.app.Application;

import com.jallatro.app.AppInitializer;

public class XoApplication extends Application
{
  public static void initXoApplication(Application application)
  {
    AppInitializer.getInstance().init(application);
  }

  public void onCreate()
  {
    super.onCreate();
    AppInitializer.getInstance().init(getApplicationContext());
  }
}
