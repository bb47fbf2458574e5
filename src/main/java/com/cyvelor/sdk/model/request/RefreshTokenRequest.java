/*
 * Holds one refresh token; the field and its accessors keep the underscored name refresh_token as
 * it stands.
 */
package com.cyvelor.sdk.model.request;

/**
 * 刷新token请求
 */
public class RefreshTokenRequest {

    // 刷新token
    private String refresh_token;

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
