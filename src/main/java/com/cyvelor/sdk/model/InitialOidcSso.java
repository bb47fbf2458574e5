/*
 * Pairs an authorization code with a session tid, both plain strings that the setters store
 * without any checks.
 */
package com.cyvelor.sdk.model;

/**
 * OIDC单点登录的初始数据
 *
 */
public class InitialOidcSso {

    /**
     * 授权码
     */
    private String code;

    /**
     * 会话标识
     */
    private String tid;

    public String getCode() {
        return code;
    }

    public String getTid() {
        return tid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
