package com.brivalin.comm;

import com.jallatro.sdk.login.LoginCallback5;
import com.jallatro.sdk.login.LoginManager2;
import com.jallatro.sdk.login.UserBean;

final class LoginListener implements LoginCallback5 {

    private final XoLoginCallBack loginCallback;
    private XoSdk sdk;

    LoginListener(XoSdk xoSdk, XoLoginCallBack xoLoginCallBack) {
        sdk = xoSdk;
        loginCallback = xoLoginCallBack;
    }

    @Override
    public final void onUserLoaded(UserBean userBean) {
        if (userBean.getAcloginName() != null && userBean.getAcloginpwd() != null) {
            LoginManager2.putString("accountName", userBean.getAcloginName());
            LoginManager2.putString("accountPwd", userBean.getAcloginpwd());
        }
        sdk.showLoginDialog(loginCallback);
    }

    @Override
    public final void onLoginError(String str) {
        sdk.showLoginDialog(loginCallback);
    }
}
