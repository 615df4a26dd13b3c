/*
 * Phone binding form that also serves as the LoginListener for its own requests. A step field
 * records which request is in flight: the verify-code listener sets 1, the submit runnable sets 2,
 * and SubmitBindRunnable sets 3. onSuccess posts a UI runnable chosen by that step, so the value
 * must be set before each request is sent. onMessage shows the error and closes the dialog. The
 * inputs, timer, presenter and loading dialog are package-visible because the helper classes read
 * and write them directly.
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
 * The Class BindPhoneDialog.
 */
public final class BindPhoneDialog extends Dialog implements LoginListener {

	/** The activity. */
	static Activity activity;

	/** The back layout. */
	private LinearLayout backLayout;

	/** The phone input. */
	EditText phoneInput;

	/** The verify input. */
	EditText verifyInput;

	/** The phone button. */
	private Button phoneButton;

	/** The verify button. */
	Button verifyButton;

	private int retryCount;

	/** The bind type. */
	String bindType = "binding";

	/** The timer. */
	BindCodeCountDownTimer timer;

	/** The source. */
	String source = "";

	/** The presenter. */
	ChannelUtil presenter;

	/** The loading dialog. */
	WaitingDialog loadingDialog;

	/** The step. */
	int step = -1;

	/**
	 * Instantiates a new bind phone dialog.
	 * 
	 * @param activity
	 *            the activity
	 * @param str
	 *            the str
	 */
	public BindPhoneDialog(Activity activity, String source) {
		super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog_new",
				"style"));
		// This field is static, so every helper class reads the activity from here, and a newer
		// dialog replaces it for all of them.
		BindPhoneDialog.activity = activity;
		this.step = -1;
		this.source = source;
		if (this.presenter == null) {
			this.presenter = new ChannelUtil(activity, this, (byte) 0);
		}
		new LoginManager(activity);
		// This is a static LoginManager method, not a call on the instance created on the line
		// above.
		LoginManager.setExtraCallback(new RegistCallback(this));
		// Created once here. The result runnables dismiss it and set it to null, and after that
		// later requests show no loading dialog.
		this.loadingDialog = new WaitingDialog(activity);
		this.loadingDialog.setCancelable(false);
	}

	@Override
	public final void onSuccess() {
		try {
			XLog.v("step==" + this.step);
			// Example: a code request sets step 1, so its success starts the countdown. The submit
			// sets 2, so its success stops the timer and starts the final registration call, which
			// sets 3.
			if (this.step == 1) {
				activity.runOnUiThread(new CodeSentRunnable(this));
			} else if (this.step == 2) {
				activity.runOnUiThread(new SubmitBindRunnable(this));
				if (this.timer != null)
					this.timer.cancel();
			} else if (this.step == 3)
				activity.runOnUiThread(new BindFailRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onMessage(String msg) {
		try {
			activity.runOnUiThread(new ShowMessageRunnable(this, msg));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any error message also closes the form, so the user must reopen it to retry.
		dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceFinder.findLayout(activity, "activity_bind_phone_input"));

		this.backLayout = ((LinearLayout) findViewById(ResourceIds.getViewId(activity, "ys_realname_back")));
		this.phoneInput = ((EditText) findViewById(ResourceIds.getViewId(activity, "ys_bind_phone")));
		this.verifyInput = ((EditText) findViewById(ResourceIds.getViewId(activity, "ys_bind_verify_input")));
		this.phoneButton = ((Button) findViewById(ResourceIds.getViewId(activity, "ys_bind_phone_btn")));
		this.verifyButton = ((Button) findViewById(ResourceIds.getViewId(activity, "ys_bind_verify_btn")));
		this.verifyButton.setOnClickListener(new BindVerifyCodeClickListener(this));
		this.phoneButton.setOnClickListener(new BindSubmitClickListener(this));
		this.backLayout.setOnClickListener(new BindBackClickListener(this));
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		XLog.v("-----" + keyCode);
		return false;
	}
}
