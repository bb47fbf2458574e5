/*
 * Holds the verification code entered for either the old or the new number while the bound mobile
 * is changed.
 */
package com.cyvelor.sdk.model.request;

/**
 * 换绑手机号：校验验证码（老手机或新手机）
 */
public class ChangeMobileVerifyRequest {

    // 验证码
    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
