/*
 * Carries the fields of a signed-in user account, including a token and its expiration. It can be
 * passed between Android components either as Serializable or as Parcelable. Parceling is
 * symmetric: writeToParcel writes eleven strings and then one long in a fixed order, and the
 * Parcel constructor reads them back in that same order, so both methods must be edited together.
 * CREATOR is the hook the Parcelable framework uses to rebuild single instances and arrays.
 */
package com.quadavex.media.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoginEntity implements Serializable, Parcelable {
    /**
     * Parcelable requires this exact static field name. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<LoginEntity> CREATOR = new Parcelable.Creator<LoginEntity>() {
        @Override // android.os.Parcelable.Creator
        public LoginEntity createFromParcel(Parcel in) {
            return new LoginEntity(in);
        }

        @Override // android.os.Parcelable.Creator
        public LoginEntity[] newArray(int size) {
            return new LoginEntity[size];
        }
    };
    private String createTimeStr;
    private String id;
    private String nickName;
    private String phoneVerifyCode;
    private String token;
    /**
     * The only non-String field. It is written and read last, with writeLong and readLong, after
     * all the strings.
     */
    private long tokenExpiration;
    private String userAddress;
    private String userEmail;
    private String userImg;
    private String userPassword;
    private String userPhone;
    private String verifyCode;

    /**
     * Reads fields by position, not by name. A Parcel holds no field tags, so reading in any order
     * other than the one writeToParcel used would quietly put values into the wrong fields. This
     * is also the only constructor, so the class has no no-argument constructor.
     */
    public LoginEntity(Parcel parcel) {
        this.id = parcel.readString();
        this.userPhone = parcel.readString();
        this.userAddress = parcel.readString();
        this.userEmail = parcel.readString();
        this.userPassword = parcel.readString();
        this.nickName = parcel.readString();
        this.userImg = parcel.readString();
        this.verifyCode = parcel.readString();
        this.token = parcel.readString();
        this.createTimeStr = parcel.readString();
        this.phoneVerifyCode = parcel.readString();
        this.tokenExpiration = parcel.readLong();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getCreateTimeStr() {
        return this.createTimeStr;
    }

    public String getId() {
        return this.id;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPhoneVerifyCode() {
        return this.phoneVerifyCode;
    }

    public String getToken() {
        return this.token;
    }

    public long getTokenExpiration() {
        return this.tokenExpiration;
    }

    public String getUserAddress() {
        return this.userAddress;
    }

    public String getUserEmail() {
        return this.userEmail;
    }

    public String getUserImg() {
        return this.userImg;
    }

    public String getUserPassword() {
        return this.userPassword;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneVerifyCode(String phoneVerifyCode) {
        this.phoneVerifyCode = phoneVerifyCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String toString() {
        return "LoginEntity{id='" + this.id + "', userPhone='" + this.userPhone + "', userAddress='" + this.userAddress + "', userEmail='" + this.userEmail + "', userPassword='" + this.userPassword + "', nickName='" + this.nickName + "', userImg='" + this.userImg + "', verifyCode='" + this.verifyCode + "', token='" + this.token + "', createTimeStr='" + this.createTimeStr + "', phoneVerifyCode='" + this.phoneVerifyCode + "', tokenExpiration=" + this.tokenExpiration + '}';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored and every field is written unconditionally. writeString accepts null,
        // so unset fields come back as null.
        parcel.writeString(this.id);
        parcel.writeString(this.userPhone);
        parcel.writeString(this.userAddress);
        parcel.writeString(this.userEmail);
        parcel.writeString(this.userPassword);
        parcel.writeString(this.nickName);
        parcel.writeString(this.userImg);
        parcel.writeString(this.verifyCode);
        parcel.writeString(this.token);
        parcel.writeString(this.createTimeStr);
        parcel.writeString(this.phoneVerifyCode);
        // Must stay last to match the readLong at the end of the Parcel constructor.
        parcel.writeLong(this.tokenExpiration);
    }
}
