/*
 * Full-screen dialog, anchored to the bottom of the screen, that offers QQ and WeChat login
 * through YSDK. The constructor registers the dialog, callback and switch listener with
 * YsdkLoginManager, so the YSDK record login can dismiss it later. onCreate reads the open ids
 * stored under XoSdk.yyb_sf plus "1" for QQ or "2" for WeChat. Each button's listener either logs
 * in silently with its stored id through silentLogin or starts a full YSDK login.
 */
package com.jallatro.sdk.login.ysdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.LoginStateManager;
import com.jallatro.sdk.login.listener.YsdkSwitchListener;
import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;
import com.brivalin.comm.XLog;
import com.brivalin.comm.XoLoginCallBack;
import com.brivalin.comm.XoSdk;

public final class LoginDialog extends Dialog {

    /**
     * When this is "1", stored open ids are used: a platform button with no stored id is hidden,
     * and one with an id logs in silently.
     */
    String accountFlag;
    XoLoginCallBack callBack;
    private ImageView wxButton;
    private ImageView qqButton;
    private Activity activity;

    public LoginDialog(Activity activity, String accountFlag, XoLoginCallBack callBack, YsdkSwitchListener listener) {
        // The dialog style is looked up by name at runtime through PubUtils.getIdentifier.
        super(activity, PubUtils.getIdentifier(activity, "FullScreenDialog_new", "style"));
        this.activity = activity;
        this.callBack = callBack;
        this.accountFlag = accountFlag;
        // Stored in static fields of YsdkLoginManager, so the most recently built dialog replaces
        // any earlier one.
        YsdkLoginManager.init(this, callBack, listener);
    }

    /**
     * Logs in with a stored open id without YSDK UI, reports the device for the resulting account
     * id with "add", then closes the dialog.
     */
    public final void silentLogin(XoLoginCallBack callBack, String openId) {
        XoSdk.SilentLoginView(callBack, openId);
        LoginStateManager.reportDeviceInfo(XoSdk.get_accountid(), "add");
        super.dismiss();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceFinder.findLayout(this.activity, "ysdk_layout_activity_login"));
        this.wxButton = (ImageView) findViewById(ResourceIds.getViewId(this.activity, "wx_login"));
        this.qqButton = (ImageView) findViewById(ResourceIds.getViewId(this.activity, "qq_login"));
        String qqOpenId = XoSdk.getStringValue(XoSdk.yyb_sf + "1");
        String wxOpenId = XoSdk.getStringValue(XoSdk.yyb_sf + "2");
        XLog.v("qq:" + qqOpenId + ",wx:" + wxOpenId + ",t:" + this.accountFlag);
        // A button is hidden only when its id is null or empty and accountFlag is "1"; with any
        // other flag both buttons stay and always start a full YSDK login.
        if (("".equals(qqOpenId) || qqOpenId == null) && "1".equals(this.accountFlag)) {
            this.qqButton.setVisibility(View.GONE);
        }

        if (("".equals(wxOpenId) || wxOpenId == null) && "1".equals(this.accountFlag)) {
            this.wxButton.setVisibility(View.GONE);
        }

        // The open ids are captured here, so an id stored while the dialog is open is not seen by
        // the listeners.
        this.wxButton.setOnClickListener(new WxLoginClickListener(this, wxOpenId));
        this.qqButton.setOnClickListener(new QqLoginClickListener(this, qqOpenId));
    }

    @Override
    public final void show() {
        // Width is set after super.show, once the window exists: it becomes 80% of the display
        // width, so a 1080 px display gives 864.
        super.show();
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        double d = defaultDisplay.getWidth();
        Double.isNaN(d);
        layoutParams.width = (int) (d * 0.8);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(layoutParams);
    }
}
