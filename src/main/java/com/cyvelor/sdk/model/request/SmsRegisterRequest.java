/*
 * First step of SMS registration: the mobile number the code goes to, plus the user name and
 * password of the account to create. All three are plain strings with no validation.
 */
package com.cyvelor.sdk.model.request;

/**
 * 短信注册：请求发送验证码
 */
public class SmsRegisterRequest {

    // 手机号
    private String mobileNumber;

    // 用户名
    private String username;

    // 密码
    private String password;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
