/*
 * Carries the username of the account to be cancelled, through a plain getter and setter.
 */
package com.cyvelor.sdk.model.request;

/**
 * 注销账号请求
 */
public class AppAccountRequest {

    // 账号名
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
