/*
 * Carries the QQ openid and nickname for a QQ login; both are stored and returned unchanged, with
 * no checks.
 */
package com.cyvelor.sdk.model.request;

/**
 * QQ登录请求
 */
public class QQLoginRequest {

    // QQ openid
    private String openid;

    // QQ昵称
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
