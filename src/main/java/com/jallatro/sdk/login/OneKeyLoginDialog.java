/*
 * Shows a full-screen account login dialog filled in with the saved account name and password, and
 * wires its text, buttons and links to click listeners. Results come back through LoginListener:
 * onSuccess closes the progress dialog, saves the trimmed entries and dismisses, while onMessage
 * posts a task that hides progress and shows the message. saveScreenshot writes the dialog's
 * drawing cache to a PNG on external storage, which needs onCreate to have enabled the drawing
 * cache first. It then flags the save in LoginStateManager and posts a tip.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.DeviceUtils;
import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;
import com.brivalin.comm.XLog;

import java.io.File;
import java.io.FileOutputStream;

public final class OneKeyLoginDialog extends Dialog
  implements LoginListener
{
  /**
   * Set by each constructor call; click listeners and tasks read it statically.
   */
  static Activity activity;
  CheckBox agreementCheck;
  private TextView agreementText;
  EditText accountEdit;
  private ImageView goAccountLoginView;
  long lastClickTime;
  long lastShowTime;
  private LinearLayout phoneRegistLayout;
  EditText pwdEdit;
  WaitingDialog progressDialog;
  private Button registButton;
  private TextView protectText;

  public OneKeyLoginDialog(Activity activity)
  {
    super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog_new", "style"));
    OneKeyLoginDialog.activity = activity;
    progressDialog = new WaitingDialog(activity);
    progressDialog.setCancelable(false);
  }

  /**
   * Posts SaveScreenshotTipTask on the UI thread when an activity is set; any exception is
   * dropped.
   */
  private void hideProgress()
  {
    try
    {
      if (activity != null)
        activity.runOnUiThread(new SaveScreenshotTipTask(this));
      return;
    }
    catch (Exception e)
    {
    }
  }

  @Override
  public final void onSuccess()
  {
    if (progressDialog != null)
    {
      progressDialog.dismiss();
      // Set to null so a later onSuccess skips the dismiss.
      progressDialog = null;
    }
    // Trimmed entries are saved under the key names accountName and accountPwd, which onCreate
    // also reads.
    DeviceUtils.saveString(activity, "accountName", accountEdit.getText().toString().trim());
    DeviceUtils.saveString(activity, "accountPwd", pwdEdit.getText().toString().trim());
    dismiss();
  }

  @Override
  public final void onMessage(String msg) {
    try {
      activity.runOnUiThread(new DismissProgressAndToastTask(this, msg));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  // Saves the dialog's drawing cache as a PNG on the SD card and registers it with the media scanner.
  public final void saveScreenshot() {
    // A bitmap comes back only when the drawing cache was enabled and built, as onCreate does. If
    // it is null, compress throws, and the outer catch logs the error and returns without the flag
    // or the tip.
    Bitmap bitMap = getWindow().getDecorView().getDrawingCache();
    String SavePath = PubUtils.getSDCardPath() + "/ayoushang/ScreenImages";
    XLog.v("SavePath = " + SavePath);
    try {
      File dir = new File(SavePath);

      // The file name is fixed, so each save overwrites the previous image.
      String filepath = SavePath + "/" + "youshang_account.png";
      XLog.v("filepath = " + filepath);
      File file = new File(filepath);
      if (!dir.exists()) {
        XLog.v("path is not exists");

        dir.mkdirs();
      }
      if (!file.exists()) {
        XLog.v("file create new ");

        file.createNewFile();
      }

      FileOutputStream out = new FileOutputStream(file);
      try {
        // PNG is lossless, so the quality value 90 has no effect.
        bitMap.compress(Bitmap.CompressFormat.PNG, 90, out);

        out.flush();
      } finally {
        // Closed in finally, so the stream is released even if compress or flush throws.
        out.close();
      }
      XLog.v("save ok");

      // The account is marked as saved only after the file write succeeded.
      LoginStateManager.putString("accountSave", "ok");
      try
      {
        // Asks the media scanner to index the file; a failure here is logged and does not stop the
        // tip.
        Intent sdintent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");

        sdintent.setData(Uri.fromFile(file));

        activity.sendBroadcast(sdintent);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();

      return;
    }
    try
    {
      // The tip is posted on the UI thread once the file is written.
      if (activity != null)
        activity.runOnUiThread(new SaveScreenshotTipTask(this));
      return;
    }
    catch (Exception e)
    {
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Enabling and building the drawing cache here is what lets saveScreenshot read a bitmap
    // later.
    getWindow().getDecorView().setDrawingCacheEnabled(true);

    getWindow().getDecorView().buildDrawingCache();
    setContentView(ResourceFinder.findLayout(activity, "activity_onekey_login"));
    this.accountEdit = ((EditText)findViewById(ResourceIds.getViewId(activity, "regist_editAccout")));
    this.pwdEdit = ((EditText)findViewById(ResourceIds.getViewId(activity, "regist_editPwd")));
    this.registButton = ((Button)findViewById(ResourceIds.getViewId(activity, "regist_btnLogin")));
    this.goAccountLoginView = ((ImageView)findViewById(ResourceIds.getViewId(activity, "goAccountLogin")));
    this.phoneRegistLayout = ((LinearLayout)findViewById(ResourceIds.getViewId(activity, "goPhoneRegist")));
    this.agreementText = ((TextView)findViewById(ResourceIds.getViewId(activity, "txtAgreement")));

    this.protectText = ((TextView)findViewById(ResourceIds.getViewId(activity, "txtProtect")));

    this.agreementCheck = ((CheckBox)findViewById(ResourceIds.getViewId(activity, "chBoxAgreement")));

    // getString returns "" when nothing is stored or the preferences are not open, which leaves
    // the fields blank.
    this.accountEdit.setText(LoginStateManager.getString("accountName"));
    this.pwdEdit.setText(LoginStateManager.getString("accountPwd"));

    this.agreementText.setOnClickListener(new AgreementClickListener(this));

    this.protectText.setOnClickListener(new OpenWebClickListener(this));

    this.registButton.setOnClickListener(new AccountLoginClickListener(this));

    this.goAccountLoginView.setOnClickListener(new OpenCaptchaClickListener(this));

    this.phoneRegistLayout.setOnClickListener(new OpenRegisterClickListener(this));
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    super.onKeyDown(keyCode, event);
    // Returns false even after the superclass processed the key.
    return false;
  }

  static void setProgressDialog(OneKeyLoginDialog dialog, WaitingDialog progressDialog)
  {
    dialog.progressDialog = progressDialog;
  }
}
