/*
 * Holds the mobile number to which an SMS verification code is to be sent.
 */
package com.cyvelor.sdk.model.request;

/**
 * 发送短信验证码请求
 */
public class SmsRequest {

    // 手机号
    private String mobileNumber;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
