/*
 * Carries an SMS-code login as five Strings: tid, mobile number, the received code, site and
 * access_token. Setters store values as given, so a code with leading zeros keeps them, and an
 * unset field reads back null.
 */
package com.cyvelor.sdk.model.request;

public class QWYSmsLoginRequest {

    private String tid;

    private String userMobile;

    /** 验证码 */
    private String msgCode;
    private String site;
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getSite() {
        return site;
    }

    public String getTid() {
        return tid;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
