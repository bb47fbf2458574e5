/*
 * Holds the mobile number, old or new, to which a code is sent while the bound number is being
 * changed.
 */
package com.cyvelor.sdk.model.request;

/**
 * 换绑手机号：请求发送验证码（老手机或新手机）
 */
public class ChangeMobileRequest {

    // 手机号
    private String mobileNumber;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
