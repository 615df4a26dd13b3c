/*
 * Modal message dialog whose behaviour is fixed by mode and closeVisibility, both set once in the
 * constructor. onCreate inflates the pay_ts_dialog layout found by name and shows the message. It
 * then relabels the buttons for the mode and, in kick mode, shows the close button only when
 * closeVisibility is "0". The OK button goes to ConfirmClickListener, which dismisses and then
 * opens real-name verification, exits the process, or reports true to the callback. The close
 * button goes to CloseClickListener, which acts only in kick mode.
 */
package com.jallatro.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallatro.pay.util.PubUtils;

public final class TipDialog extends Dialog {
	private Context context;
    private TextView okButton;
	private TextView closeButton;
    /**
     * May be null; both click listeners check before calling it.
     */
    DialogCallback callback;
    private String message="";
    String mode="default";//real、real_guest-实名认证，kick-下线，default-普通
    /**
     * "0" shows the close button in kick mode and lets it report and dismiss; any other value
     * hides it.
     */
    String closeVisibility="0";
    
	private TipDialog(Context context) {
		super(context);
		this.context = context;
	}
	private TipDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	private TipDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	/**
	 * An empty mode or closeVisibility, as PubUtils.isEmpty judges it, keeps the defaults
	 * "default" and "0"; msg is kept as given.
	 */
	public TipDialog(Context context, int theme,DialogCallback callback,String msg,String mode,String closeVisibility) {
    	super(context, theme);
        this.context = context;
        this.callback=callback;
        this.message=msg;
        if(!PubUtils.isEmpty(mode)){
        	this.mode=mode;
        }
        if(!PubUtils.isEmpty(closeVisibility)){
        	this.closeVisibility=closeVisibility;
        }
	}
	/**
	 * Needs the content view already set, or findViewById returns null and the setText calls fail.
	 */
	private void setupViews(){
		TextView msgTextView = (TextView) findViewById(PubUtils.getIdentifier(context, "ts_msg", "id"));
		if(!PubUtils.isEmpty(message)){
			msgTextView.setText(message);
		}
		okButton = (TextView) findViewById(PubUtils.getIdentifier(context, "ts_ok_Btn", "id"));
		closeButton = (TextView) findViewById(PubUtils.getIdentifier(context, "ts_close_Btn", "id"));
		if(mode.equals("real")||mode.equals("real_guest")){
			okButton.setText("实名认证");
		}else if(mode.equals("kick")){
			okButton.setText("下线休息");
			closeButton.setText("继续游戏");
			if(this.closeVisibility.equals("0")){
				this.closeButton.setVisibility(View.VISIBLE);
			}else{
				this.closeButton.setVisibility(View.GONE);
			}
		}
		closeButton.setOnClickListener(new CloseClickListener(this));
		okButton.setOnClickListener(new ConfirmClickListener(this));
	}
	@Override
	protected final void onCreate(Bundle savedInst) {
		super.onCreate(savedInst);
		setContentView(PubUtils.getIdentifier(context, "pay_ts_dialog", "layout"));
		// Outside taps do not close it, so the buttons decide.
		setCanceledOnTouchOutside(false);
		TextView msgTextView = (TextView) findViewById(PubUtils.getIdentifier(context, "ts_msg", "id"));
		if(!PubUtils.isEmpty(message)){
			msgTextView.setText(message);
		}
		okButton = (TextView) findViewById(PubUtils.getIdentifier(context, "ts_ok_Btn", "id"));
		closeButton = (TextView) findViewById(PubUtils.getIdentifier(context, "ts_close_Btn", "id"));
		// Both real-name modes relabel OK as "real-name verification"; kick mode uses "go offline
		// and rest" and "continue playing"; default mode keeps the layout's texts and close-button
		// visibility.
		if(mode.equals("real")||mode.equals("real_guest")){
			okButton.setText("实名认证");
		}else if(mode.equals("kick")){
			okButton.setText("下线休息");
			closeButton.setText("继续游戏");
			if(this.closeVisibility.equals("0")){
				this.closeButton.setVisibility(View.VISIBLE);
			}else{
				this.closeButton.setVisibility(View.GONE);
			}
		}
		closeButton.setOnClickListener(new CloseClickListener(this));
		okButton.setOnClickListener(new ConfirmClickListener(this));
	}
}
