/*
 * Full-screen dialog for recovering a password with a phone verification code. The click listeners
 * and the ChannelUtil presenter share a step counter: the verify button sets step to 1 before
 * asking for a code, and onSuccess chooses a UI-thread task by step (1 code sent, 2 login with
 * password plus timer cancel, 3 bind success). Messages from the presenter are posted as a task
 * and close the dialog. The activity is held in a static field that the task and listener classes
 * read.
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

/**
 * @属性 公共
 * @功能  通过手机验证码找回密码对话框
 */
public final class LookForPwdDialog extends Dialog
 implements LoginListener
{
  /**
   * Static and set by each constructor call, so the most recently built dialog's activity is the
   * one every helper uses.
   */
  static Activity activity;
  private LinearLayout backLayout;
  private Button submitButton;
  CodeCountDownTimer countDownTimer;
  EditText phoneEdit;
  ChannelUtil presenter;
  EditText verifyEdit;
  Button verifyButton;
  private TextView otherWayText;
  private int unusedFlag;
  /**
   * Mode sent with verify-code requests by SendVerifyClickListener.
   */
  String mode = "binding";
  /**
   * Records which request the next onSuccess answers; at -1 onSuccess matches no branch and does
   * nothing.
   */
  int step = -1;
  WaitingDialog progressDialog;

  private LookForPwdDialog(Activity act)
  {
    super(act, PubUtils.getIdentifier(act, "FullScreenDialog_new","style"));
    activity = act;
    this.step = -1;
    // presenter has no initializer, so it is null here in a new instance and a ChannelUtil with
    // this dialog as its listener is always created.
    if (this.presenter == null)
    {
    	ChannelUtil p = new ChannelUtil(activity, this, (byte) 0);
      this.presenter = p;
    }
    new LoginManager(activity);
    // Registers a LookForPwdRegistCallback through LoginManager's static setter; the LoginManager
    // built on the line before is not kept.
    LoginManager.setExtraCallback(new LookForPwdRegistCallback(this));
    WaitingDialog waitingDialog = new WaitingDialog(activity);
    this.progressDialog = waitingDialog;
    this.progressDialog.setCancelable(false);
  }

  /**
   * 清除进度对话框引用
   */
  static void setProgressDialog(LookForPwdDialog dialog, WaitingDialog progressDialog)
  {
    dialog.progressDialog = null;
  }

  public final void onSuccess()
  {
    try
    {
      XLog.v("step==" + this.step);
      if (this.step == 1)
      {
        activity.runOnUiThread(new CodeSentTask(this));
        return;
      }
      if (this.step == 2)
      {
        activity.runOnUiThread(new LoginWithPasswordTask(this));
        // After a step-2 success, the resend countdown is cancelled if one exists.
        if (this.countDownTimer != null)
          this.countDownTimer.cancel();
      }
      else if (this.step == 3)
      {
        activity.runOnUiThread(new BindSuccessTask(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public final void onMessage(String msg)
  {
    try
    {
      activity.runOnUiThread(new ShowMessageTask(this, msg));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The dialog is dismissed even if posting the message task threw.
    dismiss();
  }

  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(ResourceFinder.findLayout(activity, "activity_lookforpwd_input"));
    this.backLayout = ((LinearLayout)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_back")));
    this.phoneEdit = ((EditText)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_phone")));
    this.verifyEdit = ((EditText)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_verify_input")));
   this. submitButton = ((Button)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_btn")));
    this.verifyButton = ((Button)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_verify_btn")));
    this.otherWayText = ((TextView)findViewById(ResourceIds.getViewId(activity, "ys_lookfor_pwd_ts")));
    this.otherWayText.setText(Html.fromHtml("未绑定手机，可通过<font color='#FF0000'>其他方式找回密码</font>"));
    this.otherWayText.setOnClickListener(new OpenOtherWayClickListener(this));
    this.verifyButton.setOnClickListener(new SendVerifyClickListener(this));
    this.submitButton.setOnClickListener(new LookForPwdSubmitClickListener(this));
    this.backLayout.setOnClickListener(new LoginCancelClickListener(this));
  }

  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    super.onKeyDown(keyCode, event);
    XLog.v("-----" + keyCode);
    // The superclass still handles every key, but false is returned whatever it decides.
    return false;
  }
}
