/*
 * Carries a password login as four Strings: user name, login password, site and access_token. Each
 * is held in a private field and passed through accessors without checks. The same site and
 * access_token pair also appears in the registration and SMS login requests.
 */
package com.cyvelor.sdk.model.request;

public class QWYLoginRequest {

  /** 用户名 */
  private String userName;
  /** 登录密码 */
  private String loginPassword;
  private String site;
  private String access_token;

  public String getAccess_token() {
    return access_token;
  }

  public String getLoginPassword() {
    return loginPassword;
  }

  public String getSite() {
    return site;
  }

  public String getUserName() {
    return userName;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public void setLoginPassword(String loginPassword) {
    this.loginPassword = loginPassword;
  }

  public void setSite(String site) {
    this.site = site;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
