/*
 * Holds the data for a face-to-face invitation screen: the app's name, remarks, download link and
 * QR code, a share URL and title, a promotion image, two invitation codes and an id. Every member
 * is a plain getter and setter with no checks, so nulls and empty strings reach the caller as they
 * are.
 */
package com.quadavex.media.entity;

/**
 * 面对面邀请码
 */
public class InviteCodeEntity {

    /**
     * appDownloadLink : APP下载地址链接
     * appRemarks : app 备注
     * appName : APP名称
     * myInvitationCode : 邀请码(用户ID生成)
     * appDownloadQrCode : APP下载地址二维码
     * shareUrl : 邀请分享的 h5 地址
     * appShareTitle : app 分享标题
     * appPromotionPageImage : app 推广页 图片(300X400)
     * invitationCode : 邀请码
     * id : 143
     */

    private String appDownloadLink;
    private String appRemarks;
    private String appName;
    /**
     * The class comment says this code is generated from the user id, which makes it the user's
     * own code. It is kept separate from invitationCode, so pick the right one when showing or
     * submitting a code.
     */
    private String myInvitationCode;
    /**
     * The QR code is held as a string, not as an image, so a caller must load or render it before
     * display.
     */
    private String appDownloadQrCode;
    private String shareUrl;
    private String appShareTitle;
    /**
     * The class comment gives a 300X400 size for this image, but nothing here checks or enforces
     * it.
     */
    private String appPromotionPageImage;
    /**
     * This code stays apart from myInvitationCode, and setting one never changes the other.
     */
    private String invitationCode;
    private int id;

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getAppRemarks() {
        return appRemarks;
    }

    public void setAppRemarks(String appRemarks) {
        this.appRemarks = appRemarks;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMyInvitationCode() {
        return myInvitationCode;
    }

    public void setMyInvitationCode(String myInvitationCode) {
        this.myInvitationCode = myInvitationCode;
    }

    public String getAppDownloadQrCode() {
        return appDownloadQrCode;
    }

    public void setAppDownloadQrCode(String appDownloadQrCode) {
        this.appDownloadQrCode = appDownloadQrCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAppShareTitle() {
        return appShareTitle;
    }

    public void setAppShareTitle(String appShareTitle) {
        this.appShareTitle = appShareTitle;
    }

    public String getAppPromotionPageImage() {
        return appPromotionPageImage;
    }

    public void setAppPromotionPageImage(String appPromotionPageImage) {
        this.appPromotionPageImage = appPromotionPageImage;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
