/*
 * Holds one enterprise-user token to be checked; the value is stored and returned unchanged.
 */
package com.cyvelor.sdk.model.request;

/**
 * 企业用户token验证请求
 */
public class QWYTokenValidate {

    // 企业用户token
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
