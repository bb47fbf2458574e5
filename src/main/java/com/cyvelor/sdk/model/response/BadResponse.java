/*
 * Error body of an auth-service reply: an error code and a message, both kept as strings, so a
 * code is compared as text rather than as a number.
 */
package com.cyvelor.sdk.model.response;

/**
 * 认证服务返回非200时的错误响应
 */
public class BadResponse {

    // 错误码
    private String errorCode;

    // 错误信息
    private String errorMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
