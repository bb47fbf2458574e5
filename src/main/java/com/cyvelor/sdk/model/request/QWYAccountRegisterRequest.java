/*
 * Holds a registration with real-name identity data: mobile number, certificate dates, type and
 * number, the person's name, a validation code and a login password, plus tid, site and
 * access_token. Every field is a String passed through plain accessors that store it unchanged.
 * Dates and numbers therefore stay in whatever text form the caller supplies.
 */
package com.cyvelor.sdk.model.request;

public class QWYAccountRegisterRequest {

  private String tid;
  // 个人账号实名信息开始

  private String userMobile;
  /** 证件生效日期 */
  private String certeffDate;
  /** 证件终止日期 */
  private String certexpDate;
  /** 证件类型 */
  private String certType;
  /** 证件号码 */
  private String certNo;
  /** 姓名 */
  private String userName;

  /**
   * The validation code is kept as text, so leading zeros survive unchanged.
   */
  private String validateCode;

  /** 登录密码 */
  private String loginPassword;

  private String site;
  /**
   * The underscore carries into the accessor names getAccess_token and setAccess_token, so
   * JavaBeans introspection names this property access_token.
   */
  private String access_token;

  public String getAccess_token() {
    return access_token;
  }

  public String getCertNo() {
    return certNo;
  }

  public String getCertType() {
    return certType;
  }

  public String getCerteffDate() {
    return certeffDate;
  }

  public String getCertexpDate() {
    return certexpDate;
  }

  public String getLoginPassword() {
    return loginPassword;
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

  public String getUserName() {
    return userName;
  }

  public String getValidateCode() {
    return validateCode;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public void setCertNo(String certNo) {
    this.certNo = certNo;
  }

  public void setCertType(String certType) {
    this.certType = certType;
  }

  public void setCerteffDate(String certeffDate) {
    this.certeffDate = certeffDate;
  }

  public void setCertexpDate(String certexpDate) {
    this.certexpDate = certexpDate;
  }

  public void setLoginPassword(String loginPassword) {
    this.loginPassword = loginPassword;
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

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setValidateCode(String validateCode) {
    this.validateCode = validateCode;
  }
}
