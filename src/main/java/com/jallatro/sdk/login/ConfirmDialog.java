package com.jallatro.sdk.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.pay.util.update.UpdateListener;

/**
 * The Class ConfirmDialog.
 */
public final class ConfirmDialog extends Dialog {

	/** The context. */
	private Context context;

	/** The title text. */
	private String titleText;

	/** The cancel text. */
	private String cancelText;

	/** The message. */
	@SuppressWarnings("unused")
	private String message;

	/** The callback. */
	UpdateListener callback;

	/** The cancel btn. */
	private TextView cancelButton;

	/** The ok btn. */
	private TextView okButton;

	/** The title. */
	private TextView titleView;

	/**
	 * Instantiates a new confirm dialog.
	 * 
	 * @param context
	 *            the context
	 */
	private ConfirmDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Instantiates a new confirm dialog.
	 * 
	 * @param context
	 *            the context
	 * @param theme
	 *            the theme
	 */
	private ConfirmDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * Instantiates a new confirm dialog.
	 * 
	 * @param context
	 *            the context
	 * @param theme
	 *            the theme
	 * @param callback
	 *            the callback
	 */
	private ConfirmDialog(Context context, int theme, UpdateListener callback) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Instantiates a new confirm dialog.
	 * 
	 * @param context
	 *            the context
	 * @param cancelable
	 *            the cancelable
	 * @param cancelListener
	 *            the cancel listener
	 */
	private ConfirmDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	/**
	 * Sets the title text.
	 * 
	 * @param titleText
	 *            the title text
	 * @return the confirm dialog
	 */
	private ConfirmDialog setTitleText(String titleText) {
		this.titleText = titleText;
		return this;
	}

	/**
	 * Sets the subtitle.
	 * 
	 * @param message
	 *            the message
	 * @return the confirm dialog
	 */
	private ConfirmDialog setSubtitle(String message) {
		return this;
	}

	/**
	 * Sets the cancel text.
	 * 
	 * @param cancelText
	 *            the cancel text
	 * @return the confirm dialog
	 */
	private ConfirmDialog setCancelText(String cancelText) {
		this.cancelText = cancelText;
		return this;
	}

	/**
	 * Inits the views.
	 */
	private void initViews() {

		this.titleView = ((TextView) findViewById(PubUtils.getIdentifier(this.context, "title", "")));

		this.okButton = ((TextView) findViewById(PubUtils.getIdentifier(
				this.context, "ok_Btn", "")));
		this.okButton.setOnClickListener(new UpdateDialogCloseListener(this));

		this.cancelButton = ((TextView) findViewById(PubUtils.getIdentifier(
				this.context, "cancel_Btn", "")));
		this.cancelButton.setOnClickListener(new UpdateDialogDismissListener(this));

		if (!TextUtils.isEmpty(this.cancelText)) {
			this.cancelButton.setText(this.cancelText);
		}
		if (!TextUtils.isEmpty(this.titleText)) {
			this.titleView.setText(this.titleText);
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(PubUtils.getIdentifier(this.context,
				"activite_register_ts", "layout"));

		setCanceledOnTouchOutside(false);
		this.titleView = ((TextView) findViewById(PubUtils.getIdentifier(this.context, "title", "")));

		this.okButton = ((TextView) findViewById(PubUtils.getIdentifier(
				this.context, "ok_Btn", "")));
		this.okButton.setOnClickListener(new UpdateDialogCloseListener(this));

		this.cancelButton = ((TextView) findViewById(PubUtils.getIdentifier(
				this.context, "cancel_Btn", "")));
		this.cancelButton.setOnClickListener(new UpdateDialogDismissListener(this));

		if (!TextUtils.isEmpty(this.cancelText)) {
			this.cancelButton.setText(this.cancelText);
		}
		if (!TextUtils.isEmpty(this.titleText)) {
			this.titleView.setText(this.titleText);
		}
	}
}
