/*
 * Carries a user's profile fields (account name, password, avatar, names, dates, gender, enable
 * flag, organisation, profession and region) as private fields. Each field is read and written
 * through one getter and one setter, with no checks or conversion in between. The class implements
 * Serializable, and every field type used here (String, Date, Long, Boolean) can be written by
 * Java serialization.
 */
package com.cyvelor.sdk.model.request;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户信息
 */
public class ChangeUserInfoRequest implements Serializable {
    /**
     * 用户名
     */
    private String userName;
    /**
     * 密码
     */
    private String password;
    /**
     * 路径
     */
    private String avatar;
    // 昵称
    private String displayName;
    // 全名
    private String fullName;
    /**
     * The Date fields (birthDay, registerDate, activeDate, expireDate) are stored and returned by
     * reference. Changing a Date after passing it in, or one taken from a getter, also changes
     * this request's value.
     */
    private Date birthDay;
    /** 用户归属项目的Id*/
    private String userOwnerProjectId;
    private String home;
    /**
     * The boxed Long and Boolean let gender and enable stay null, which is distinct from any
     * value. Unboxing a null one, for example assigning getEnable() to a boolean, throws
     * NullPointerException.
     */
    private Long gender;
    private Date registerDate;
    private Boolean enable;
    private Date activeDate;
    private Date expireDate;
    private String affiliatedUnit;
    private String professional;
    //省份
    private String province;
    //地市
    private String city;
    //区县
    private String county;


    /**
     * Getters return the field as stored, which is null when its setter was never called.
     */
    public Date getActiveDate() {
        return activeDate;
    }

    public String getAffiliatedUnit() {
        return affiliatedUnit;
    }

    public String getAvatar() {
        return avatar;
    }

    public Date getBirthDay() {
        return birthDay;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Boolean getEnable() {
        return enable;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public String getFullName() {
        return fullName;
    }

    public Long getGender() {
        return gender;
    }

    public String getHome() {
        return home;
    }

    public String getPassword() {
        return password;
    }

    public String getProfessional() {
        return professional;
    }

    public String getProvince() {
        return province;
    }

    public Date getRegisterDate() {
        return registerDate;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserOwnerProjectId() {
        return userOwnerProjectId;
    }

    /**
     * Setters assign without validation, so null, empty and repeated values are kept as given, and
     * any checking falls to the caller.
     */
    public void setActiveDate(Date activeDate) {
        this.activeDate = activeDate;
    }

    public void setAffiliatedUnit(String affiliatedUnit) {
        this.affiliatedUnit = affiliatedUnit;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthDay(Date birthDay) {
        this.birthDay = birthDay;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(Long gender) {
        this.gender = gender;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserOwnerProjectId(String userOwnerProjectId) {
        this.userOwnerProjectId = userOwnerProjectId;
    }

    
}
