/*
 * Full-screen dialog where the user enters and confirms a new password for a given account.
 * ConfirmClickListener validates the input and submits it through the ChannelUtil presenter, which
 * reports back through onSuccess or onMessage. Both of those close this dialog and post a task to
 * the UI thread. The back button replaces this dialog with a new LoginDialog.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jallatro.pay.util.ChannelUtil;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;
import com.brivalin.comm.XLog;

/**
 * @属性 公共
 * @功能   重置密码对话框
 */
public final class ResetPasswordDialog extends Dialog
  implements LoginListener
{
  /**
   * Static and overwritten by each constructor; the listener and task classes read it, so the
   * newest instance's activity is the one used.
   */
  static Activity activity;
  private LinearLayout backLayout;
  EditText confirmPasswordEdit;
  private Button confirmButton;
  EditText newPasswordEdit;
  /**
   * Account the reset applies to; it is passed to the presenter on submit together with type.
   */
  String account;
  ChannelUtil presenter;
  /**
   * The default is replaced by the constructor argument, so the caller chooses the type.
   */
  String type="lookforPWD";
  WaitingDialog progressDialog;

  public ResetPasswordDialog(Activity activity, String userID, String type)
  {
	super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog_new", "style"));
    ResetPasswordDialog.activity = activity;
    this.account = userID;
    this.type = type;
    // presenter has no initializer, so this branch always runs in a new dialog.
    if (this.presenter == null)
    {
      ChannelUtil loginDialogPresenter = new ChannelUtil(ResetPasswordDialog.activity, this, (byte) 0);
      this.presenter = loginDialogPresenter;
    }
    new LoginManager(ResetPasswordDialog.activity);
    // Passes a RegistListener to LoginManager's static setter; the LoginManager built just before
    // is not kept.
    LoginManager.setExtraCallback(new RegistListener(this));
    WaitingDialog waitingDialog = new WaitingDialog(ResetPasswordDialog.activity);
    this.progressDialog = waitingDialog;
    this.progressDialog.setCancelable(false);
  }

  /**
   * 清除进度对话框引用
   */
  static void setProgressDialog(ResetPasswordDialog dialog, WaitingDialog progressDialog)
  {
    dialog.progressDialog = null;
  }

  /**
   * 重置密码成功
   */
  public final void onSuccess()
  {
    try
    {
      activity.runOnUiThread(new ResetSuccessTask(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Dismissal comes after the post, so it happens even if posting threw.
    dismiss();
  }

  /**
   * 重置密码对话框-->>onMessage
   * @param text
   */
  public final void onMessage(String text)
  {
    try
    {
      // In this path the dialog is dismissed before the result task is posted.
      dismiss();
      activity.runOnUiThread(new ResetPwdResultTask(this, text));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(ResourceFinder.findLayout(activity, "activity_sub_pwd"));
    this.backLayout = ((LinearLayout)findViewById(ResourceIds.getViewId(activity, "ys_subpwd_back")));
    this.newPasswordEdit = ((EditText)findViewById(ResourceIds.getViewId(activity, "ys_subpwd")));
    this.confirmPasswordEdit = ((EditText)findViewById(ResourceIds.getViewId(activity, "ys_subpwd2")));
    this.confirmButton = ((Button)findViewById(ResourceIds.getViewId(activity, "ys_subpwd_btn")));
    this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    this.backLayout.setOnClickListener(new BackClickListener(this));
  }

  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    super.onKeyDown(keyCode, event);
    XLog.v("-----" + keyCode);
    return false;
  }
}
