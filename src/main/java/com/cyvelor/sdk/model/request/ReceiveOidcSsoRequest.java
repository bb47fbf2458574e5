/*
 * Holds the code received from an h5 or OIDC single sign-on, stored and returned unchanged.
 */
package com.cyvelor.sdk.model.request;

/**
 * 接收SSO（h5 / oidc）的请求
 */
public class ReceiveOidcSsoRequest {

    // token的code
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
