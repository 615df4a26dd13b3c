package com.dornebex.login;

/**
 * A platform login: the player's uid, the session token and the channel's validation result.
 */
public class LoginResult {
    /**
     * Plain holder; every field is null until set.
     */
    private String uid;
    private String token;
    private String ext;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
