/*
 * Second step of SMS registration: the code the user received, stored and returned unchanged.
 */
package com.cyvelor.sdk.model.request;

/**
 * 短信注册：校验验证码
 */
public class SmsRegisterVerifyRequest {

    // 验证码
    private String smsCode;

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
