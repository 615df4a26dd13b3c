/*
 * Shows the password-recovery screen, which asks for a phone number and a verification code, and
 * gets results from ChannelUtil through the LoginListener callbacks. The step field links the two
 * actions: VerifyCodeClickListener sets it to 1 before requesting a code, and SubmitRunnable sets
 * it to 2 before submitting, so onSuccess knows which stage finished. The static activity field is
 * shared with the listeners and tasks that post UI work. The back and tip taps replace this dialog
 * with the login dialog or the web recovery page.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.pay.util.ChannelUtil;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;
import com.brivalin.comm.XLog;

public final class FindPasswordDialog extends Dialog
  implements LoginListener
{
  /**
   * Set by each constructor call; listeners and runnables read it statically, so the latest
   * dialog's activity is the one they use.
   */
  static Activity activity;
  private LinearLayout backLayout;
  private Button confirmButton;
  private int is_BindMobile;
  String lookforType = "lookforPWD";

  FindPwdCodeCountDownTimer timer;

  private TextView tipText;
  EditText phoneEdit;
  WaitingDialog progressDialog;
  ChannelUtil presenter;
  /**
   * Stays -1 until a code is requested; onSuccess acts only on 1 or 2.
   */
  int step = -1;
  Button verifyButton;
  EditText verifyEdit;

  public FindPasswordDialog(Activity activity)
  {
    super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog_new", "style"));
    this.activity = activity;
    this.step = -1;
    if (this.presenter == null)
    {
      this.presenter = new ChannelUtil(activity, this, (byte) 0);
    }
    new LoginManager(activity);

    // The callback is held statically on LoginManager, and RegisterCallback invokes it when a
    // registration succeeds.
    LoginManager.setExtraCallback(new RegistSuccessListener(this));

    this.progressDialog = new WaitingDialog(activity);
    // Not cancelable, so back and outside taps do not close it while a request runs.
    this.progressDialog.setCancelable(false);
  }

  // step 1: verification code requested, step 2: code submitted
  @Override
  public final void onSuccess()
  {
    try {
      XLog.v("step==" + this.step);
      if (this.step == 1)
        activity.runOnUiThread(new SendCodeSuccessTask(this));
      else if (this.step == 2)
      {
        activity.runOnUiThread(new OpenLookForPwdTask(this));

        // Stops any running countdown once the code has been accepted.
        if (this.timer != null)
          this.timer.cancel();
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onMessage(String msg) {
    try {
      // UI work is posted to the activity's thread; any exception, such as one from a null
      // activity, is only printed.
      activity.runOnUiThread(new DismissAndToastTask(this, msg));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(ResourceFinder.findLayout(activity, "activity_lookforpwd_input"));
    this.backLayout = ((LinearLayout)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_back")));

    this.phoneEdit = ((EditText)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_phone")));

    this.verifyEdit = ((EditText)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_verify_input")));

    this.confirmButton = ((Button)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_btn")));

    this.verifyButton = ((Button)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_verify_btn")));

    this.tipText = ((TextView)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_pwd_ts")));

    this.tipText.setText(Html.fromHtml("未绑定手机，可通过<font color='#FF0000'>其他方式找回密码</font>"));

    this.tipText.setOnClickListener(new FindPwdTipClickListener(this));

    this.verifyButton.setOnClickListener(new VerifyCodeClickListener(this));

    this.confirmButton.setOnClickListener(new SubmitClickListener(this));

    this.backLayout.setOnClickListener(new ReturnToLoginClickListener(this));
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Returns false even after the superclass processed the key, so the event is reported as not
    // consumed.
    super.onKeyDown(keyCode, event);
    XLog.v("-----" + keyCode);
    return false;
  }

  /**
   * Lets other classes in the package replace the progress dialog that the click handlers show.
   */
  static void setProgressDialog(FindPasswordDialog dialog, WaitingDialog progressDialog)
  {
    dialog.progressDialog = progressDialog;
  }
}
