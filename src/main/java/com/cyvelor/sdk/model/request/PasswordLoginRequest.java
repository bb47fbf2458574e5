/*
 * Bean for a user-name and password login; both fields are plain strings, set and read as they
 * are, with no validation here.
 */
package com.cyvelor.sdk.model.request;

/**
 * 用户名密码登录请求
 */
public class PasswordLoginRequest {

    // 用户名
    private String username;

    // 密码
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
