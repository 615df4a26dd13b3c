/*
 * Collects a name and an ID-card number, submits them through ChannelUtil and reports the outcome
 * to a TimeCallback. Confirm posts RealNameSubmitTask, which checks the fields, calls
 * helper.sendRequest and shows waitingDialog. The dialog passes itself to ChannelUtil, and its
 * onSuccess and onMessage close the waiting dialog, post a toast and notify the listener. On
 * success the dialog also closes itself. After a message it stays open so the user can try again.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatro.pay.util.ChannelUtil;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;
import com.brivalin.comm.XLog;
import com.melvodor.timer.callback.DownloadRequest;
import com.melvodor.timer.callback.TimeCallback;

public final class RealNameDialog extends Dialog implements LoginListener {
    /**
     * Read by RealNameSubmitTask through the confirm listener; null until onCreate runs.
     */
    EditText nameEdit;
    EditText idEdit;
    /**
     * The context for every toast, and the thread target for every task this dialog posts.
     */
    Activity activity;
    /**
     * Created in onCreate and shown after a request goes out. The null checks in the callbacks
     * cover a result that arrives before onCreate.
     */
    WaitingDialog waitingDialog;
    private ImageView backView;
    private Button confirmButton;
    /**
     * Set from the constructor's code and normalized to "0" in onCreate; only "1" changes
     * behaviour.
     */
    private String realNameFlag = "0";
    private TextView descView;
    /**
     * Created in the constructor with this dialog as its second argument; RealNameSubmitTask sends
     * requests through it.
     */
    ChannelUtil helper;
    /** Hears the outcome: success with the backend's reply, cancel (back), fail (an error). */
    public TimeCallback listener;
    /** The backend's last real-name reply, handed over by SaveRealNameCallback. */
    static String reply;
    /**
     * @param activity 进行实名认证的activity
     * @param code 为"1"时隐藏返回按钮并屏蔽返回键
     */
    public RealNameDialog(Activity activity, String code) {
        super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog_new", "style"));
        this.activity = activity;
        this.realNameFlag = code;
        if (helper == null) {
            helper = new ChannelUtil(this.activity, this, '\0');
        }
    }

    @Override
    public final void onSuccess() {
        try {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            // runOnUiThread runs the toast at once on the UI thread and queues it there from any
            // other thread.
            activity.runOnUiThread(new InfoSavedTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is outside the try, so the dialog closes and the listener hears of success even if
        // the steps above threw.
        dismiss();
        if (listener != null) {
            listener.onRealNameSuccess(new DownloadRequest(reply));
        }
    }

    @Override
    public final void onMessage(String msg) {
        try {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            // There is no dismiss here, so the user can correct the fields and confirm again. The
            // listener is told of failure on every message.
            activity.runOnUiThread(new RealNameMessageTask(this, msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onRealNameFail();
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceFinder.findLayout(activity, "activity_realname"));
        nameEdit = (EditText) findViewById(ResourceIds.getViewId(activity, "editName"));
        idEdit = (EditText) findViewById(ResourceIds.getViewId(activity, "editId"));
        descView = (TextView) findViewById(ResourceIds.getViewId(activity, "txtDesc"));
        backView = (ImageView) findViewById(ResourceIds.getViewId(activity, "imgBack"));
        confirmButton = (Button) findViewById(ResourceIds.getViewId(activity, "btnConfirm"));
        waitingDialog = new WaitingDialog(activity);
        waitingDialog.setCancelable(false);
        confirmButton.setOnClickListener(new RealNameConfirmClickListener(this));
        descView.setOnClickListener(new RealNameDescClickListener(this));
        try {
            // Null or empty becomes "0", so the equals calls below cannot throw, and every value
            // except "1" keeps the back button.
            if (PubUtils.isEmpty(realNameFlag)) {
                realNameFlag = "0";
            }
            if ("".equals(realNameFlag) || realNameFlag == null) {
                realNameFlag = "0";
            }
            XLog.v("isReal:" + realNameFlag);
            if (realNameFlag.equals("1")) {
                backView.setVisibility(View.GONE);
            }

            backView.setOnClickListener(new RealNameBackClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the flag is "1", only the first ACTION_DOWN of the back key is swallowed: returning
        // false skips the dialog's own back handling. All other keys, and all other flags, take
        // the normal path.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0) && realNameFlag.equals("1")) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
