/*
 * Asks for a verification code by pairing a mobile number with a code type. Both are plain Strings
 * stored unchanged and null until set.
 */
package com.cyvelor.sdk.model.request;

public class QWYSmsRequest {

    // 手机号

    private String userMobile;
    // 验证码的类型
    private String codeType;

    public String getCodeType() {
        return codeType;
    }


    public String getUserMobile() {
        return userMobile;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
