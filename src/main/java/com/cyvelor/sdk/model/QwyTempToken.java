/*
 * Pairs a Boolean result with a temporary token string; result is boxed, so it may be null as well
 * as true or false.
 */
package com.cyvelor.sdk.model;

/**
 * QWY临时Token
 *
 */
public class QwyTempToken {

    /**
     * 生成token是否成功
     */
    private Boolean result;

    /**
     * 临时token
     */
    private String token;

    public Boolean getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
