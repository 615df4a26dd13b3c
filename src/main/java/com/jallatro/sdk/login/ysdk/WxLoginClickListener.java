/*
 * Click handler for LoginDialog's WeChat button; it chooses between a silent login with the WeChat
 * open id captured in onCreate and a full YSDK WeChat login.
 */
package com.jallatro.sdk.login.ysdk;

import android.view.View;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.brivalin.comm.XLog;
import com.brivalin.comm.XoSdk;

final class WxLoginClickListener implements View.OnClickListener {
    private final String openId;
    private LoginDialog dialog;

    WxLoginClickListener(LoginDialog loginDialog, String openId) {
        this.dialog = loginDialog;
        this.openId = openId;
    }

    @Override
    public final void onClick(View view) {
        XLog.v("微信登录：" + XoSdk.getStringValue(XoSdk.yyb_sf + "2"));
        // Silent login needs a non-empty id and accountFlag "1". A null id is not equal to "", but
        // with flag "1" onCreate already hid the button for it.
        if (!"".equals(this.openId) && "1".equals(this.dialog.accountFlag)) {
            this.dialog.silentLogin(this.dialog.callBack, this.openId);
        } else {
            YSDKApi.login(ePlatform.WX);
        }
    }
}
