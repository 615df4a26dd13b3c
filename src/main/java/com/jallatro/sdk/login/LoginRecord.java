/*
 * Holds one saved login's account and password. LoginDbHelper fills it through the setters, and
 * LoginDialog reads it to build "account|password" entries.
 */
package com.jallatro.sdk.login;

final class LoginRecord {
    String account;
    private LoginDbHelper dbHelper;
    String pwd;
    
    LoginRecord(LoginDbHelper dbHelper) {
    }

    public final String getAccount() {
        return this.account;
    }

    public final void setAccount(String str) {
        this.account = str;
    }

    public final String getPwd() {
        return this.pwd;
    }

    public final void setPwd(String str) {
        this.pwd = str;
    }
}
