/*
 * Shows a full-screen quit confirmation whose style, layout and button IDs are looked up by name
 * at runtime through PubUtils.getIdentifier. The quit and cancel buttons each get a listener that
 * dismisses the dialog and then calls ok or cannel on the callback passed in.
 */
package com.brivalin.floatUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import com.jallatro.pay.util.PubUtils;

public final class QuitDialog extends Dialog {
	private Context context;
	/**
	 * Package-private so QuitClickListener and CancelClickListener can call it.
	 */
	ExitCallBack callback;

	private Button quitButton;
	private Button cancelButton;
	private ImageButton closeButton;

	public QuitDialog(Context context, ExitCallBack callback) {
		super(context, PubUtils.getIdentifier(context, "FullScreenDialog", "style"));
		this.context = context;

		this.callback = callback;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(PubUtils.getIdentifier(context, "float_quit_webview_dialog_s", "layout"));

		quitButton = (Button) findViewById(PubUtils.getIdentifier(context, "btn_quit", "id"));
		
		cancelButton = (Button) findViewById(PubUtils.getIdentifier(context, "btn_cannel", "id"));


		cancelButton.setOnClickListener(new CancelClickListener(this));

		quitButton.setOnClickListener(new QuitClickListener(this));
	}
}
