/*
 * Holds one row of a user's invitation records using a full set of account fields. These cover
 * profile and contact data, third-party ids, registration-only values such as passwords and
 * verification codes, token data and the inviter link. Every member is a plain getter or setter
 * and nothing is parsed here. Counts, times, sort order and the third-party type all stay strings,
 * so callers must convert them.
 */
package com.quadavex.media.entity;

/**
 * 邀请记录实体类
 */
public class InviteRecordEntity {

    /**
     * userImg : 用户头像
     * reUserPassword : 再次输入密码（注册使用）
     * sinaUnionId : 新浪id
     * counts : 邀请记录条数
     * userPhone : 手机号
     * thirdType : 第三方类型(1微信 2  QQ 3 新浪 4apple id)
     * invitationCode : 邀请码
     * phoneVerifyCode : 手机验证码
     * invitationTimeStr : 邀请时间
     * verifyCode : 验证码（注册使用）
     * userPassword : 用户密码
     * invitationUserId : 邀请人ID
     * id : 用户ID
     * nickName : 用户昵称
     * sort : 排序
     * token : token标识
     * tokenExpiration : tonken 失效时间
     * userEmail : 用户邮箱
     * appleUnionId : AppleId
     * wechatUnionId : 微信id
     * userAddress : 用户住址
     * createTimeStr : 校验通过的时间
     */

    private String userImg;
    private String reUserPassword;
    private String sinaUnionId;
    /**
     * The record count is kept as text, for example "12", so parse it before doing arithmetic. It
     * stays null when the source omits it.
     */
    private String counts;
    private String userPhone;
    /**
     * The type code is a String, so compare it with "1" through "4" as the class comment lists
     * them, not with ints.
     */
    private String thirdType;
    private String invitationCode;
    private String phoneVerifyCode;
    /**
     * The invitation and creation times arrive as preformatted text. They compare only as strings
     * and need parsing before any date arithmetic.
     */
    private String invitationTimeStr;
    private String verifyCode;
    /**
     * Both password fields pass through unchanged. reUserPassword is a second entry of the same
     * value, and nothing here checks that the two match.
     */
    private String userPassword;
    /**
     * The inviter id is a String while this record's own id is an int, so comparing the two needs
     * a conversion.
     */
    private String invitationUserId;
    /**
     * A primitive, so it reads 0 when the source omits it.
     */
    private int id;
    private String nickName;
    /**
     * Sort order is kept as text, and "10" comes before "9" when compared as strings. Convert it
     * to a number before sorting.
     */
    private String sort;
    private String token;
    /**
     * The expiry is text, not a number, so checking it against the clock needs parsing in the
     * format the source uses.
     */
    private String tokenExpiration;
    private String userEmail;
    /**
     * There is one id per third-party provider. Each stays null unless the source sends it or a
     * setter runs.
     */
    private String appleUnionId;
    private String wechatUnionId;
    private String userAddress;
    /**
     * The class comment describes this as the time verification passed, which is separate from
     * invitationTimeStr.
     */
    private String createTimeStr;

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getReUserPassword() {
        return reUserPassword;
    }

    public void setReUserPassword(String reUserPassword) {
        this.reUserPassword = reUserPassword;
    }

    public String getSinaUnionId() {
        return sinaUnionId;
    }

    public void setSinaUnionId(String sinaUnionId) {
        this.sinaUnionId = sinaUnionId;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getPhoneVerifyCode() {
        return phoneVerifyCode;
    }

    public void setPhoneVerifyCode(String phoneVerifyCode) {
        this.phoneVerifyCode = phoneVerifyCode;
    }

    public String getInvitationTimeStr() {
        return invitationTimeStr;
    }

    public void setInvitationTimeStr(String invitationTimeStr) {
        this.invitationTimeStr = invitationTimeStr;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getInvitationUserId() {
        return invitationUserId;
    }

    public void setInvitationUserId(String invitationUserId) {
        this.invitationUserId = invitationUserId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenExpiration() {
        return tokenExpiration;
    }

    public void setTokenExpiration(String tokenExpiration) {
        this.tokenExpiration = tokenExpiration;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getAppleUnionId() {
        return appleUnionId;
    }

    public void setAppleUnionId(String appleUnionId) {
        this.appleUnionId = appleUnionId;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
