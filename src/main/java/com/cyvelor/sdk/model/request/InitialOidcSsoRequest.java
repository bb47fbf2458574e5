/*
 * Groups three String values for an OIDC single sign-on start: an app id, a user name and a target
 * app tenant id. Plain accessors store them unchecked, so unset fields read back null.
 */
package com.cyvelor.sdk.model.request;

public class InitialOidcSsoRequest {
    private String appId;
    private String userName;
    private String targetAppTenantId;

    public String getAppId() {
        return appId;
    }

    public String getTargetAppTenantId() {
        return targetAppTenantId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTargetAppTenantId(String targetAppTenantId) {
        this.targetAppTenantId = targetAppTenantId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
