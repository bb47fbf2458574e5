/*
 * Pairs an app id with a map of SSO parameters, both stored and returned unchanged.
 */
package com.cyvelor.sdk.model.request;

import java.util.Map;

public class InitialWebSsoRequest {
    private String appid;
    /**
     * The raw Map type accepts keys and values of any type, so entries must be cast when read.
     */
    private Map ssoParams;

    public String getAppid() {
        return appid;
    }

    public Map getSsoParams() {
        return ssoParams;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setSsoParams(Map ssoParams) {
        this.ssoParams = ssoParams;
    }
}
