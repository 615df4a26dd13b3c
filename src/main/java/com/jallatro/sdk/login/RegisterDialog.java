/*
 * Runs phone registration as three server steps, tracked in step. SendCodeClickListener sets 1 and
 * requests a code. RegisterSubmitTask sets 2 and sends phone plus code. RegisterRequestTask sets 3
 * and registers phone plus password. Each onSuccess passes to the UI task for the current step:
 * start the countdown, send the registration, or open OneKeyLoginDialog. onMessage shows the error
 * and usually closes the dialog.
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

public final class RegisterDialog extends Dialog implements LoginListener {
    /**
     * Passed as the action type in every ChannelUtil call in this flow.
     */
    String actionType = "register";
    /**
     * Static, so each new RegisterDialog overwrites it, and every task reads it as
     * RegisterDialog.activity.
     */
    static Activity activity;
    // 1: code requested, 2: code submitted, 3: register requested
    int step;
    private LinearLayout backLayout;
    EditText phoneEdit;
    EditText verifyEdit;
    EditText pwdEdit;
    private Button sendCodeButton;
    /**
     * Wired to SendCodeClickListener in onCreate; RegisterCodeCountDownTimer sets its label and
     * enabled state.
     */
    Button verifyButton;
    ChannelUtil helper;
    /**
     * Created in the constructor. The message, countdown-start and success tasks dismiss it and
     * set it to null, after which the null checks skip any later show.
     */
    WaitingDialog waitingDialog;
    private int pendingStep;
     /**
      * Started once a code is sent; cancelled when the code submit succeeds.
      */
     RegisterCodeCountDownTimer countdown;

    public RegisterDialog(Activity activity) {
        super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog_new", "style"));
        // -1 means no request is pending; onSuccess has no branch for it, so such callbacks are
        // ignored.
        this.step = -1;
        this.activity = activity;
        step = -1;
        if (helper == null) {
            helper = new ChannelUtil(this.activity, this, (byte) 0);
        }
        LoginManager lm = new LoginManager(this.activity);
        // Hands a RegisterEventListener to LoginManager's static setExtraCallback.
        LoginManager.setExtraCallback(new RegisterEventListener(this));
        waitingDialog = new WaitingDialog(this.activity);
        waitingDialog.setCancelable(false);
    }

    @Override
    public final void onSuccess() {
        try {
            XLog.v("step==" + step);
            // Code sent: start the countdown. step stays 1, which RegisterSubmitTask requires
            // before it accepts a submit.
            if (step == 1) {
                activity.runOnUiThread(new StartCodeCountdownTask(this));
                return;
            }
            // Code accepted: RegisterRequestTask moves to step 3 and registers. The countdown is
            // stopped because no resend is needed.
            if (this.step == 2) {
                activity.runOnUiThread(new RegisterRequestTask(this));
                if(countdown != null) {
                    countdown.cancel();
                }
            } else if (step == 3) {
                activity.runOnUiThread(new RegisterSuccessTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMessage(String msg) {
        try {
            activity.runOnUiThread(new RegisterMessageTask(this, msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // msg must not be null, since contains is called on it. An empty message, or one
        // containing the already-registered phrase, keeps the dialog open so another phone can be
        // tried; any other message closes it.
        if(!"".equals(msg) && !msg.contains("已经被注册")) {
            dismiss();
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceFinder.findLayout(activity, "activity_reg_phone"));
        backLayout = (LinearLayout) findViewById(ResourceIds.getViewId(activity, "ys_btn_back_i"));
        phoneEdit = (EditText) findViewById(ResourceIds.getViewId(activity, "ys_register_new_phone"));
        verifyEdit = (EditText) findViewById(ResourceIds.getViewId(activity, "ys_register_verify_input"));
        pwdEdit = (EditText) findViewById(ResourceIds.getViewId(activity, "ys_register_new_pwd"));
        sendCodeButton = (Button) findViewById(ResourceIds.getViewId(activity, "ys_register_phone_btn"));
        verifyButton = (Button) findViewById(ResourceIds.getViewId(activity, "ys_register_verify_btn"));
        verifyButton.setOnClickListener(new SendCodeClickListener(this));
        sendCodeButton.setOnClickListener(new RegisterClickListener(this));
        backLayout.setOnClickListener(new RegisterBackClickListener(this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key to the superclass, then reports it as unhandled.
        super.onKeyDown(keyCode, event);
        XLog.v("-----"+keyCode);
        return false;
    }
}
