/*
 * Receives a dialog's result; TipDialog's listeners both pass true.
 */
package com.jallatro.pay;

import android.app.Dialog;

public interface DialogCallback {
	public abstract void onDialogResult(Dialog dialog, boolean choice);
}
