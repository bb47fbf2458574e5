/*
 * Carries the Weibo uid and display name for a Weibo login, as plain strings stored and returned
 * unchanged.
 */
package com.cyvelor.sdk.model.request;

/**
 * 微博登录请求
 */
public class WeiboLoginRequest {

    // 微博UID
    private String uid;

    // 微博name
    private String name;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
