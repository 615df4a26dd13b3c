/*
 * Binding prompt shown on the purchase path. The constructor stores the host activity in a static
 * field read by its two listeners. onCreate inflates the layout, renders the tip with a red span
 * and wires the buttons. Bind opens a non-cancelable BindPhoneDialog with source "buy", so that
 * dialog's back and failure paths return to the payment dialog. Hide shows the payment dialog
 * through PaymentManager and closes this one.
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
 * The Class BuyBindBeforeDialog.
 */
public final class BuyBindBeforeDialog extends Dialog {

	/** The activity. */
	static Activity activity;

	/** The buy button. */
	private Button buyButton;

	/** The hide button. */
	private Button hideButton;

	/** The tip view. */
	private TextView tipView;

	/**
	 * Instantiates a new buy bind before dialog.
	 * 
	 * @param activity
	 *            the activity
	 */
	public BuyBindBeforeDialog(Activity activity) {
		super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog_new",
				"style"));
		// Each new instance replaces the activity used by both listeners.
		BuyBindBeforeDialog.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceFinder.findLayout(activity, "activity_bind_buy_before"));
		this.buyButton = ((Button) findViewById(ResourceIds.getViewId(activity, "ys_realname_buy_btn")));
		this.hideButton = ((Button) findViewById(ResourceIds.getViewId(activity, "ys_realname_buy_hide")));
		this.tipView = ((TextView) findViewById(ResourceIds.getViewId(activity, "ys_realname_buy_ts_2")));
		this.tipView.setText(Html.fromHtml("绑定后可自行<font color='#FF0000'>找回密码，保护账号安全</font>"));
		this.buyButton.setOnClickListener(new BuyBindClickListener(this));
		this.hideButton.setOnClickListener(new BuyBindCloseClickListener(this));
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The superclass still processes the key, but this method always reports it as not
		// handled.
		super.onKeyDown(keyCode, event);
		XLog.v("-----" + keyCode);
		return false;
	}
}
