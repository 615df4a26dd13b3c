/*
 * Shows the full-screen account login dialog and receives the login result. onCreate binds the
 * views, restores the last successful credentials from LoginStateManager, wires the button
 * listeners and loads saved logins into accountList as "account|password" strings. The activity,
 * popup, adapter and list view sit in static fields shared by every instance and by the drop-down
 * and row listeners. On success the credentials are stored and the dialog closes; messages close
 * the waiting dialog and show a toast.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jallatro.pay.PaymentManager;
import com.jallatro.pay.util.ChannelUtil;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;
import com.brivalin.comm.XLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoginDialog extends Dialog implements LoginListener {
	/**
	 * Set by each constructor, so a newer dialog replaces it for all listeners.
	 */
	static Activity activity;
	List accountList;
	private LinearLayout goOneKeyLayout;
	private Button loginButton;
	private LinearLayout forgetPwdLayout;
	private ImageView dropDownButton;
	/**
	 * Tracks whether the drop-down is visible. The three popup fields below are built lazily by
	 * AccountDropDownListener and reset to null together when the popup closes.
	 */
	static boolean popupShowing = false;
	static AccountListAdapter adapter;
	static PopupWindow popupWindow;
	static ListView listView;
	LoginDbHelper dbHelper;
	EditText accountEdit;
	EditText pwdEdit;
	WaitingDialog loadingDialog;
	long lastOneKeyTime;
	long lastForgetTime;
	ChannelUtil channelUtil;
	long lastAccountTipTime;

	public LoginDialog(Activity activity) {
		super(activity, PubUtils.getIdentifier(activity,
				"FullScreenDialog_new", "style"));
		this.activity = activity;
		if (this.channelUtil == null) {
			this.channelUtil = new ChannelUtil(activity, this);
		}
		// Created once per dialog. After onSuccess or ErrorToast sets it to null, later login
		// clicks show no waiting dialog.
		this.loadingDialog = new WaitingDialog(activity);
		this.loadingDialog.setCancelable(false);
	}

	/**
	 * 隐藏
	 */
	public static void hidePopup() {
		// Clears the shared popup state only when the window is showing; a popup that is built but
		// hidden is kept for reuse.
		if (popupWindow == null) {
			return;
		}
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
			adapter = null;
			listView = null;
			popupShowing = false;
		}
	}

	/**
	 * 显示数据库中保存的账号
	 */
	private void loadAccountsAndBindDropDown() {
		// Loads accounts the same way as loadAccounts, then attaches the drop-down listener.
		try {
			this.accountList = new ArrayList();
			ArrayList records = this.dbHelper.getAllRecords();
			if ((records != null) && (records.size() > 0)) {
				Iterator accountIt = records.iterator();
				while (accountIt.hasNext()) {
					LoginRecord record = (LoginRecord) accountIt
							.next();
					XLog.v("logindbHelper=" + record.getAccount());

					this.accountList.add(record.getAccount() + "|"
							+ record.getPwd());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.dropDownButton.setOnClickListener(new AccountDropDownListener(this));
	}

	private void loadAccounts() {
		// Rebuilds accountList from the database newest first, turning each record into
		// "account|password"; for example, account bob with password 123 gives "bob|123". On
		// error, the list keeps the entries read so far.
		try {
			this.accountList = new ArrayList();
			ArrayList records = this.dbHelper.getAllRecords();
			if ((records != null) && (records.size() > 0)) {
				for (Iterator accountIt = records.iterator(); accountIt.hasNext();) {
					LoginRecord record = (LoginRecord) accountIt
							.next();
					XLog.v("logindbHelper=" + record.getAccount());

					this.accountList.add(record.getAccount() + "|"
							+ record.getPwd());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 登录成功
	 */
	@Override
	public final void onSuccess() {
		try {
			if ((this.loadingDialog != null)
					&& (!"".equals(this.loadingDialog))) {
				this.loadingDialog.dismiss();
				this.loadingDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if ((this.loadingDialog != null)
					&& (!"".equals(this.loadingDialog))) {
				this.loadingDialog.dismiss();
				this.loadingDialog = null;
			}
		}

		XLog.v("账号登录成功：：" + this.accountEdit.getText().toString().trim());
		LoginStateManager.putString("account", this.accountEdit.getText()
				.toString().trim());
		LoginStateManager.putString("pwd",this.pwdEdit.getText().toString().trim());

		// Deleting before saving leaves this account with a single row carrying the newest id,
		// which puts it first in the drop-down.
		this.dbHelper.deleteByAccount(this.accountEdit.getText().toString()
				.trim());
		this.dbHelper.saveLogin(this.accountEdit.getText().toString().trim(),this.pwdEdit.getText().toString().trim());
		dismiss();
	}

	/**
	 * 显示提示信息
	 */
	@Override
	public final void onMessage(String msg) {
		try {
			ErrorToast task = new ErrorToast(this, msg);
			// Posting through runOnUiThread makes the dismiss and the toast run on the UI thread,
			// whatever thread calls this.
			activity.runOnUiThread(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceFinder.findLayout(activity, "activity_login"));
		this.accountEdit = ((EditText) findViewById(ResourceIds.getViewId(activity, "ys_login_editAccout")));
		this.pwdEdit = ((EditText) findViewById(ResourceIds.getViewId(activity, "ys_login_editPwd")));
		this.loginButton = ((Button) findViewById(ResourceIds.getViewId(activity, "ys_login_btn")));
		this.goOneKeyLayout = ((LinearLayout) findViewById(ResourceIds.getViewId(activity, "goOneKeyAccountLogin")));
		this.forgetPwdLayout = ((LinearLayout) findViewById(ResourceIds.getViewId(activity, "goforPwd")));
		this.dropDownButton = ((ImageView) findViewById(ResourceIds.getViewId(activity, "downList")));
		this.dbHelper = new LoginDbHelper(activity.getApplicationContext());
		
		// Prefills the fields only when an earlier onSuccess saved a non-empty account.
		if(LoginStateManager.getString("account")!=null && !"".equals(LoginStateManager.getString("account"))){
			accountEdit.setText(LoginStateManager.getString("account"));
			pwdEdit.setText(LoginStateManager.getString("pwd"));
		}

		this.loginButton.setOnClickListener(new LoginClickListener(this));
		this.goOneKeyLayout.setOnClickListener(new OneKeyLoginListener(this));
		this.forgetPwdLayout.setOnClickListener(new ForgetPwdListener(this));

		// Failures are printed so the dialog still opens.
		try {
			loadAccounts();
			this.dropDownButton.setOnClickListener(new AccountDropDownListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按键监听
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false reports the key as unhandled after the default Dialog handling has run.
		super.onKeyDown(keyCode, event);
		XLog.v("-----" + keyCode);
		return false;
	}

	/** Logs the payment module's debug mode when XoSdk.setDebug changes it. */
	public static void updateDebugMode() {
		XLog.v("login debug mode: " + PaymentManager.isDebugMode());
	}
}
