/*
 * Carries the inputs for checking an SMS login code: a mobile number, the code and a username.
 * Each is a String set and read through unchecked accessors.
 */
package com.cyvelor.sdk.model.request;

public class SmsLoginVerifyRequest {

  // 手机号
  private String mobileNumber;

  // 验证码
  private String smsCode;

  private String username;

  public String getMobileNumber() {
    return mobileNumber;
  }

  public String getSmsCode() {
    return smsCode;
  }

  public String getUsername() {
    return username;
  }

  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }

  public void setSmsCode(String smsCode) {
    this.smsCode = smsCode;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
