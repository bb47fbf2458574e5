/*
 * Carries the WeChat unionid and nickname for a WeChat login. Both are plain strings passed
 * through unchanged, and nothing here checks that either is set.
 */
package com.cyvelor.sdk.model.request;

/**
 * 微信登录请求
 */
public class WechatLoginRequest {

    // 微信unionId
    private String unionid;

    // 微信昵称
    private String nickname;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
