/*
 * Creating the dialog shows it, and it cannot be cancelled. The certify button runs submit, which
 * checks both fields and then sends the request. On success the dialog closes and the under-age
 * callback runs. The callback is read only when the answer arrives, so set it right after
 * construction.
 */
package com.dornebex.certification;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dornebex.underAgeHealth.ILoginUnderAge;
import com.dornebex.util.ResourceUtil;
import com.dornebex.util.SDKSettings;
import com.dornebex.util.ToastUtil;
import com.jallatro.sdk.login.res.LoginListener;
import com.jallatro.sdk.login.res.LoginRequest;

import java.util.HashMap;

/**
 * The real-name form (name and ID number); building it shows it. It sends the project's own
 * real-name request (the login endpoint's mid 1055, as LoginManager.bindCard does) for
 * SDKSettings.uid; on success the player counts as certified and the under-age check runs again.
 */
public class IdCertificationView extends Dialog {
    private final Activity activity;
    private ILoginUnderAge iLoginUnderAge;

    public IdCertificationView(Activity activity) {
        super(activity, ResourceUtil.getStyleId(activity, "sh_notice"));
        this.activity = activity;
        setContentView(ResourceUtil.getLayoutId(activity, "sh_id_certification_dialog"));
        // Back and outside taps do nothing; only a successful certification closes the dialog.
        setCancelable(false);
        findViewById(ResourceUtil.getId(activity, "sh_btn_certify")).setOnClickListener(v -> submit());
        // Shown from the constructor, so callers only construct it, as SHDialogManager does.
        show();
    }

    public void setiLoginUnderAge(ILoginUnderAge iLoginUnderAge) {
        this.iLoginUnderAge = iLoginUnderAge;
    }

    /**
     * Reads an EditText of the layout by its resource name, trimmed at both ends.
     */
    private String text(String idName) {
        return ((EditText) findViewById(ResourceUtil.getId(activity, idName))).getText().toString().trim();
    }

    private void submit() {
        // Spaces-only input counts as empty because of the trim, so no request is sent for it.
        if (text("sh_et_realname").length() == 0 || text("sh_et_idcard").length() == 0) {
            ToastUtil.show(activity, activity.getString(ResourceUtil.getStringId(activity, "sh_input_realname_tip")));
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mid", "1055");
        params.put("username", text("sh_et_realname"));
        params.put("cardno", text("sh_et_idcard"));
        // The same uid fills both userid and usercode.
        params.put("userid", SDKSettings.uid);
        params.put("usercode", SDKSettings.uid);
        LoginRequest.requestLogin(activity, params, new LoginListener() {
            public void onSuccess(String rawJson) {
                SDKSettings.isCertification = "1";
                dismiss();
                // Runs the under-age check again only if a callback was set; without one,
                // certification just closes the dialog.
                if (iLoginUnderAge != null) {
                    iLoginUnderAge.ruquestUnderAge();
                }
            }

            // A failure only shows the message; the dialog stays open so the player can correct
            // and resend.
            public void onError(int code, String message) {
                ToastUtil.show(activity, message);
            }
        });
    }
}
