/*
 * Carries the two inputs of a real-name check, a person's name and certificate number, as Strings
 * with plain accessors. The number stays text, so leading zeros or letters are kept.
 */
package com.cyvelor.sdk.model.request;

/**
 * 实名请求
 */
public class RealNameRequest {

    /**
     * 用户真实姓名
     */
    private String realName;

    /**
     * 用户证件号码
     */
    private String idCardNum;

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
