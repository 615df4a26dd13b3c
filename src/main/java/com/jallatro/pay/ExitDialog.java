/*
 * Exit-confirmation dialog that reports the user's choice to a PayDialogHandler. onCreate inflates
 * the pay_choose_exitdialog layout by resource name through PubUtils.getIdentifier and attaches
 * OkClickListener and CancelClickListener, which pass true or false to the handler and then
 * dismiss. It also applies any title and cancel label stored beforehand. Those texts are read only
 * during onCreate, so setTitleText must be called before the dialog is first shown to take effect.
 */
package com.jallatro.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jallatro.pay.util.PubUtils;

public final class ExitDialog extends Dialog {
	private Context context;
	private TextView titleView;
	private TextView contentView;
    private TextView okButton;
	private TextView cancelButton;
    private String okLabel;
    /**
     * Package-visible so the click listeners can reach it; they skip the call when it is null.
     */
    PayDialogHandler listener;
    private String cancelLabel;
	private String titleText;

	private ExitDialog(Context context) {
		super(context);
		this.context = context;
	}
	private ExitDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	private ExitDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	/**
	 * The only public constructor, so setTitleText is the only text setter a caller outside the
	 * class can use.
	 */
	public ExitDialog(Context context, int theme, PayDialogHandler listener) {
    	super(context, theme);
        this.context = context;
        this.listener = listener;
	}
	
	private void initViews() {
		findViewById(PubUtils.getIdentifier(context, "content", "id"));
		titleView = (TextView) findViewById(PubUtils.getIdentifier(context, "title", "id"));
		okButton = (TextView) findViewById(PubUtils.getIdentifier(context, "ok_Btn", "id"));
		okButton.setOnClickListener(new OkClickListener(this));
		cancelButton = (TextView) findViewById(PubUtils.getIdentifier(context, "cancel_Btn", "id"));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		if(!TextUtils.isEmpty(cancelLabel)) {
			cancelButton.setText(cancelLabel);
		}
		if(!TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
		}
	}
	private ExitDialog setContent(String content) {
		return this;
	}
    private ExitDialog setCancelText(String text) {
    	this.cancelLabel = text;
    	return this;
    }
	public final ExitDialog setTitleText(String text) {
		titleText = text;
		return this;
	}
	@Override
	protected final void onCreate(Bundle savedInst) {
		super.onCreate(savedInst);
		setContentView(PubUtils.getIdentifier(context, "pay_choose_exitdialog", "layout"));
		// Outside taps are ignored so the choice goes through a button; the back key can still
		// cancel without reaching the listener, since cancelability is not changed here.
		setCanceledOnTouchOutside(false);
		findViewById(PubUtils.getIdentifier(context, "content", "id"));
		titleView= (TextView) findViewById(PubUtils.getIdentifier(context, "title", "id"));
		okButton = (TextView) findViewById(PubUtils.getIdentifier(context, "ok_Btn", "id"));
		okButton.setOnClickListener(new OkClickListener(this));
		cancelButton = (TextView) findViewById(PubUtils.getIdentifier(context, "cancel_Btn", "id"));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		// An empty label or title keeps the text from the layout.
		if(!TextUtils.isEmpty(cancelLabel)) {
			cancelButton.setText(cancelLabel);
		}
		if(!TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
		}
	}
}
