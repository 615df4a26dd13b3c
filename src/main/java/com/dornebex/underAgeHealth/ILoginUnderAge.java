/*
 * Callbacks for the under-age login check; UnderAgeRequest calls isLoginLimit(false) when login is
 * allowed.
 */
package com.dornebex.underAgeHealth;

public interface ILoginUnderAge {

    /**
     * 请求是否有防沉迷
     */
    void ruquestUnderAge();

    /**
     * 判断是否有防沉迷限制
     */
    void isLoginLimit(boolean isLoginLimit);
}
