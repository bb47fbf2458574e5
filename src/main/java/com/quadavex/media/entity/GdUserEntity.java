/*
 * Holds a user as a plain bean in three groups: token-style claims (sub, aud, iss, exp, iat),
 * account and contact details, and a profile block with a verification flag. It also holds a
 * token, username and bound flag for a second account under the qwy prefix. Every member is a bare
 * getter or setter with no checks or derived values, so whatever a caller or deserializer stores
 * comes back unchanged.
 */
package com.quadavex.media.entity;

/**
 * 融合用户实体类
 */
public class GdUserEntity {

    /**
     * aud : gdappserver
     * displayName : 注册用户
     * exp : 1612767231
     * iss : gdappserver
     * iat : 1612698831
     */

    private String sub;
    private String accountName;
    private String aud;
    private String displayName;
    private String mobileNumber;
    /**
     * The sample exp and iat in the class comment differ by 1612767231 - 1612698831 = 68400, in
     * whatever unit the source sends. Stored as long, so both fit with plenty of room.
     */
    private long exp;
    private String iss;
    private long iat;

    /**
     * A profile group kept apart from the claims above. identified is a primitive and reads false
     * until it is set.
     */
    private String username;
    private String gender;
    private String name;
    private boolean identified;

    /**
     * The credentials for the second account travel together. bingQWY starts false, so an instance
     * reads as unbound until setBingQWY(true) is called, even when a token is present.
     */
    private String qwyToken;
    private String qwyUsername;
    private boolean bingQWY;

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAud() {
        return aud;
    }

    public void setAud(String aud) {
        this.aud = aud;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public long getIat() {
        return iat;
    }

    public void setIat(long iat) {
        this.iat = iat;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIdentified() {
        return identified;
    }

    public void setIdentified(boolean identified) {
        this.identified = identified;
    }

    public String getQwyToken() {
        return qwyToken;
    }

    public void setQwyToken(String qwyToken) {
        this.qwyToken = qwyToken;
    }

    public String getQwyUsername() {
        return qwyUsername;
    }

    public void setQwyUsername(String qwyUsername) {
        this.qwyUsername = qwyUsername;
    }

    public boolean isBingQWY() {
        return bingQWY;
    }

    public void setBingQWY(boolean bingQWY) {
        this.bingQWY = bingQWY;
    }
}
