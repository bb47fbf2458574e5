/*
 * Carries the mobile number that a bind-phone request asks a verification code for, through a
 * plain getter and setter.
 */
package com.cyvelor.sdk.model.request;

/**
 * 绑定手机号：请求发送验证码
 */
public class BindMobileRequest {

    // 手机号
    private String mobileNumber;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
