/*
 * Completes an SMS password reset in one request: the user name the code was sent for, the code
 * received and the new password to set. All three are plain strings, stored and returned without
 * checks.
 */
package com.cyvelor.sdk.model.request;

/**
 * 短信重置密码：校验验证码并设置新密码
 */
public class SmsRestPasswordVerifyRequest {

    // 发送验证码的用户名
    private String userName;

    // 新密码
    private String password;

    // 验证码
    private String verifyCode;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
