/*
 * Login result handler that always ends by showing the SDK's login dialog with the stored
 * callback. A loaded user may first have its account name and password stored in
 * LoginStateManager; a login error skips that step.
 */
package com.brivalin.comm;

import com.jallatro.sdk.login.UserLoginCallback;
import com.jallatro.sdk.login.LoginStateManager;
import com.jallatro.sdk.login.UserBean;

final class LoginListener implements UserLoginCallback {

    private final XoLoginCallBack loginCallback;
    private XoSdk sdk;

    LoginListener(XoSdk xoSdk, XoLoginCallBack xoLoginCallBack) {
        sdk = xoSdk;
        loginCallback = xoLoginCallBack;
    }

    @Override
    public final void onUserLoaded(UserBean userBean) {
        // Both values must be non-null; otherwise neither is stored, and any earlier saved pair is
        // left untouched.
        if (userBean.getAcloginName() != null && userBean.getAcloginpwd() != null) {
            LoginStateManager.putString("accountName", userBean.getAcloginName());
            LoginStateManager.putString("accountPwd", userBean.getAcloginpwd());
        }
        sdk.showLoginDialog(loginCallback);
    }

    @Override
    public final void onLoginError(String str) {
        sdk.showLoginDialog(loginCallback);
    }
}
