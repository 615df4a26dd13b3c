package com.dornebex.sdk.callback;

import com.dornebex.login.LoginResult;

/**
 * The channel adapter's login callback.
 */
public interface LoginCallback {
    /**
     * code comes with both outcomes; result carries uid, token and ext.
     */
    void onLoginSuccess(int code, LoginResult result);

    void onLoginFailed(int code, String msg);
}
