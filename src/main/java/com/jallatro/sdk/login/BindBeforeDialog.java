/*
 * Prompt shown before login that offers phone binding. The constructor stores the host activity in
 * a static field that its three click listeners read, and onCreate inflates the layout and wires
 * the buttons. Bind opens a BindPhoneDialog with source "login", hide only closes, and always-hide
 * saves bindType "true" through LoginStateManager before closing.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;
import com.brivalin.comm.XLog;

/**
 * The Class BindBeforeDialog.
 */
public final class BindBeforeDialog extends Dialog {

	/** The activity. */
	static Activity activity;

	/** The realname button. */
	private Button realnameButton;

	/** The hide button. */
	private Button hideButton;

	/** The always hide button. */
	private Button alwaysHideButton;

	/** The tip view. */
	private TextView tipView;

	/**
	 * Instantiates a new bind before dialog.
	 * 
	 * @param activity
	 *            the activity
	 */
	public BindBeforeDialog(Activity activity) {
		super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog_new",
				"style"));
		// This field is static, so each new instance replaces the activity that every listener of
		// this class uses; build the dialog before any of them runs.
		BindBeforeDialog.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceFinder.findLayout(activity, "activity_bind_before"));
		this.realnameButton = ((Button) findViewById(ResourceIds.getViewId(activity, "ys_realname_btn")));
		this.hideButton = ((Button) findViewById(ResourceIds.getViewId(activity, "ys_realname_hide")));
		this.alwaysHideButton = ((Button) findViewById(ResourceIds.getViewId(activity, "ys_realname_always_hide")));
		this.tipView = ((TextView) findViewById(ResourceIds.getViewId(activity, "ys_realname_ts_2")));
		// Html.fromHtml renders the font tag, so the second half of the tip appears in red.
		this.tipView.setText(Html.fromHtml("绑定后可自行<font color='#FF0000'>找回密码，保护账号安全</font>"));
		this.realnameButton
				.setOnClickListener(new BindLoginClickListener(this));
		this.hideButton.setOnClickListener(new BindCloseClickListener(this));
		this.alwaysHideButton
				.setOnClickListener(new BindAlwaysHideClickListener(this));
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The superclass still handles the key, but this override always returns false, so the key
		// is never reported as consumed here.
		super.onKeyDown(keyCode, event);
		XLog.v("-----" + keyCode);
		return false;
	}
}
