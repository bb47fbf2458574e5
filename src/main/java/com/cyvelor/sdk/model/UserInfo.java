/*
 * Holds the profile of a user: standard JWT claims (aud, exp, iat, iss, sub) next to account,
 * contact, address, identity and binding fields. OidcToken.getUserInfo obtains it by parsing
 * id_token. Every field is independent; no getter falls back to another or derives a value, and
 * every setter stores its argument as given.
 */
package com.cyvelor.sdk.model;

/**
 * oidc传回来的用户信息
 *
 */
public class UserInfo {

    /**
     * 登录名
     */
    private String accountName;

    /**
     * 单位
     */
    private String affiliatedUnit;


    /**
     * 受众，JWT标准定义的字段
     */
    private String aud;

    /**
     * 头像地址
     */
    private String avatarImg;

    /**
     * 绑定的QQ账号
     */
    private String bindQqAccount;

    /**
     * 绑定的微博账号
     */
    private String bindWbAccount;

    /**
     * 绑定的微信账号
     */
    private String bindWxAccount;

    /**
     * 生日
     */
    private String birthDay;

    /**
     * 城市
     */
    private String city;

    /**
     * 县或区
     */
    private String county;

    /**
     * 账号展示名
     */
    private String displayName;

    /**
     * 邮箱
     */
    private String email;

    /**
     * JWT标准定义的字段
     */
    private String exp;

    /**
     * 全名
     */
    private String fullName;

    /**
     * 性别
     */
    private String gender;

    /**
     * 所在地
     */
    private String home;

    /**
     * JWT标准定义的字段
     */
    private String iat;

    /**
     * 身份证号
     */
    private String idCardNo;

    /**
     * 是否已实名认证
     */
    private String identified;

    /**
     * 发行人，JWT标准定义的字段
     */
    private String iss;

    /**
     * 手机号
     */
    private String mobileNumber;

    /**
     * 名称
     */
    private String name;

    /**
     * 职业
     */
    private String professional;

    /**
     * 省份
     */
    private String province;

    /**
     * 绑定的QWY token
     */
    private String qwyToken;

    /**
     * 绑定的QWY用户名
     */
    private String qwyUsername;

    /**
     * 用户姓名
     */
    private String realName;

    /**
     * 主体标识，JWT标准定义的字段
     */
    private String sub;

    /**
     * 用户名
     */
    private String username;

    /**
     * 是否绑定QWY账号
     */
    private Boolean bingQWY = false;

    /**
     * Login name; stored apart from username, name, realName, fullName and displayName, which no
     * code here keeps in step.
     */
    public String getAccountName() {
        return accountName;
    }

    public String getAffiliatedUnit() {
        return affiliatedUnit;
    }

    public String getAud() {
        return aud;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public String getBindQqAccount() {
        return bindQqAccount;
    }

    public String getBindWbAccount() {
        return bindWbAccount;
    }

    public String getBindWxAccount() {
        return bindWxAccount;
    }

    /**
     * Returns the boxed flag, which starts as false and becomes null only if setBingQWY(null) is
     * called.
     */
    public Boolean getBingQWY() {
        return bingQWY;
    }

    /**
     * Birthday kept as free text; no date format is enforced.
     */
    public String getBirthDay() {
        return birthDay;
    }

    /**
     * Province, city and county are three separate strings; none is checked against the others.
     */
    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Email and mobile number are stored unvalidated.
     */
    public String getEmail() {
        return email;
    }

    /**
     * exp and iat are kept as strings; turning them into numbers for a time check is left to the
     * caller.
     */
    public String getExp() {
        return exp;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getHome() {
        return home;
    }

    public String getIat() {
        return iat;
    }

    /**
     * Identity card number as stored; no masking happens here.
     */
    public String getIdCardNo() {
        return idCardNo;
    }

    /**
     * A string, not a Boolean; any mapping to yes or no is done outside this class.
     */
    public String getIdentified() {
        return identified;
    }

    /**
     * Issuer claim, as a string taken from the token.
     */
    public String getIss() {
        return iss;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * name is a field of its own, distinct from realName and fullName.
     */
    public String getName() {
        return name;
    }

    public String getProfessional() {
        return professional;
    }

    public String getProvince() {
        return province;
    }

    /**
     * qwyToken and qwyUsername are plain strings, and nothing ties them to the bingQWY flag.
     */
    public String getQwyToken() {
        return qwyToken;
    }

    public String getQwyUsername() {
        return qwyUsername;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Subject claim, the JWT field that names the user the token is about.
     */
    public String getSub() {
        return sub;
    }

    /**
     * username differs from accountName and sub; pick the one your lookup needs.
     */
    public String getUsername() {
        return username;
    }

    /**
     * Unboxes bingQWY, so after setBingQWY(null) this throws NullPointerException while getBingQWY
     * returns null.
     */
    public boolean isBingQWY() {
        return bingQWY;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAffiliatedUnit(String affiliatedUnit) {
        this.affiliatedUnit = affiliatedUnit;
    }

    public void setAud(String aud) {
        this.aud = aud;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    public void setBindQqAccount(String bindQqAccount) {
        this.bindQqAccount = bindQqAccount;
    }

    public void setBindWbAccount(String bindWbAccount) {
        this.bindWbAccount = bindWbAccount;
    }

    public void setBindWxAccount(String bindWxAccount) {
        this.bindWxAccount = bindWxAccount;
    }

    /**
     * Accepts null; see isBingQWY for what that does to the primitive reader.
     */
    public void setBingQWY(Boolean bingQWY) {
        this.bingQWY = bingQWY;
    }

    public void setBirthDay(String birthDay) {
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

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stores the text as given; no check that it is a number.
     */
    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdentified(String identified) {
        this.identified = identified;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Stored unchanged; setting it does not flip bingQWY.
     */
    public void setQwyToken(String qwyToken) {
        this.qwyToken = qwyToken;
    }

    public void setQwyUsername(String qwyUsername) {
        this.qwyUsername = qwyUsername;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Stores sub as given; nothing here compares it with username.
     */
    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
