/*
 * Carries the verification code a user types to confirm binding a mobile number; one plain field.
 */
package com.cyvelor.sdk.model.request;

/**
 * 绑定手机号：校验验证码
 */
public class BindMobileVerifyRequest {

    // 验证码
    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
