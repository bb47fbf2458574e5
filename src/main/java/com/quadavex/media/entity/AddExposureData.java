/*
 * Holds twenty String values describing one submission: category code, text content and title,
 * image, video and audio links, province-to-street location ids with a free-text address and GPS
 * coordinates, submitter name, phone and email, and a publish time and type. Every field has a
 * getter and setter that store and return the value unchanged. Eighteen fields are also public, so
 * callers may read or write them directly and bypass the accessors; only articleInfo and
 * replyContent are private.
 */
package com.quadavex.media.entity;

/**
 * A data holder with no constructor logic: a new instance has every field null until it is set,
 * and nothing here validates, trims or cross-checks the values.
 */
public class AddExposureData {

    /**
     * 文章类别代码
     */
    public String brokeTypeId;

    /**
     * 图片
     */
    public String brokeImage;

    /**
     * 城市id
     */
    public String brokeAddressCity;

    /**
     * 曝光内容
     */
    public String content;

    /**
     * 发布时间
     */
    public String brokeDate;

    /**
     * 询问内容
     */
    private String articleInfo;

    /**
     * 用户电话号码
     */
    public String brokeUserPhone;

    /**
     * 视频链接
     */
    public String brokeVideo;

    /**
     * 标题
     */
    public String title;

    /**
     * 街道id
     */
    public String brokeAddressStreet;

    /**
     * 音频地址
     */
    public String brokeAudio;

    /**
     * 省份id
     */
    public String brokeAddressProvince;

    /**
     * 经度坐标
     */
    public String brokeAddressGpsLongitude;

    /**
     * 地址信息
     */
    public String brokeAddressDetail;

    /**
     * 用户邮箱
     */
    public String brokeUserEmail;

    /**
     * 用户姓名
     */
    public String brokeUserName;

    /**
     * 纬度坐标
     */
    public String brokeAddressGpsLatitude;

    /**
     * 发布方式
     */
    public String publishType;

    /**
     * 县区id
     */
    public String brokeAddressDistrict;

    /**
     * 回复内容
     */
    private String replyContent;

    /**
     * articleInfo is private, so this getter and setArticleInfo are the only way to reach it from
     * outside the class, unlike the public fields around it.
     */
    public String getArticleInfo() {
        return articleInfo;
    }

    public String getBrokeAddressCity() {
        return brokeAddressCity;
    }

    public String getBrokeAddressDetail() {
        return brokeAddressDetail;
    }

    public String getBrokeAddressDistrict() {
        return brokeAddressDistrict;
    }

    /**
     * Latitude and longitude are kept as text and nothing here parses or range-checks them, so a
     * caller that needs numbers must parse them and handle null or malformed strings itself.
     */
    public String getBrokeAddressGpsLatitude() {
        return brokeAddressGpsLatitude;
    }

    public String getBrokeAddressGpsLongitude() {
        return brokeAddressGpsLongitude;
    }

    public String getBrokeAddressProvince() {
        return brokeAddressProvince;
    }

    public String getBrokeAddressStreet() {
        return brokeAddressStreet;
    }

    public String getBrokeAudio() {
        return brokeAudio;
    }

    /**
     * The publish time is stored as whatever string was set; no date format or time zone is
     * applied in this class.
     */
    public String getBrokeDate() {
        return brokeDate;
    }

    public String getBrokeImage() {
        return brokeImage;
    }

    /**
     * The category code is a String, so comparisons against it need equals rather than ==.
     */
    public String getBrokeTypeId() {
        return brokeTypeId;
    }

    public String getBrokeUserEmail() {
        return brokeUserEmail;
    }

    public String getBrokeUserName() {
        return brokeUserName;
    }

    public String getBrokeUserPhone() {
        return brokeUserPhone;
    }

    public String getBrokeVideo() {
        return brokeVideo;
    }

    public String getContent() {
        return content;
    }

    public String getPublishType() {
        return publishType;
    }

    /**
     * replyContent, like articleInfo, is private and reachable only through this getter and its
     * setter.
     */
    public String getReplyContent() {
        return replyContent;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter stores its argument as given, including null, which overwrites any earlier
     * value; no setter checks the value against the other fields.
     */
    public void setArticleInfo(String articleInfo) {
        this.articleInfo = articleInfo;
    }

    public void setBrokeAddressCity(String brokeAddressCity) {
        this.brokeAddressCity = brokeAddressCity;
    }

    public void setBrokeAddressDetail(String brokeAddressDetail) {
        this.brokeAddressDetail = brokeAddressDetail;
    }

    public void setBrokeAddressDistrict(String brokeAddressDistrict) {
        this.brokeAddressDistrict = brokeAddressDistrict;
    }

    public void setBrokeAddressGpsLatitude(String brokeAddressGpsLatitude) {
        this.brokeAddressGpsLatitude = brokeAddressGpsLatitude;
    }

    public void setBrokeAddressGpsLongitude(String brokeAddressGpsLongitude) {
        this.brokeAddressGpsLongitude = brokeAddressGpsLongitude;
    }

    public void setBrokeAddressProvince(String brokeAddressProvince) {
        this.brokeAddressProvince = brokeAddressProvince;
    }

    public void setBrokeAddressStreet(String brokeAddressStreet) {
        this.brokeAddressStreet = brokeAddressStreet;
    }

    public void setBrokeAudio(String brokeAudio) {
        this.brokeAudio = brokeAudio;
    }

    public void setBrokeDate(String brokeDate) {
        this.brokeDate = brokeDate;
    }

    public void setBrokeImage(String brokeImage) {
        this.brokeImage = brokeImage;
    }

    public void setBrokeTypeId(String brokeTypeId) {
        this.brokeTypeId = brokeTypeId;
    }

    public void setBrokeUserEmail(String brokeUserEmail) {
        this.brokeUserEmail = brokeUserEmail;
    }

    public void setBrokeUserName(String brokeUserName) {
        this.brokeUserName = brokeUserName;
    }

    public void setBrokeUserPhone(String brokeUserPhone) {
        this.brokeUserPhone = brokeUserPhone;
    }

    public void setBrokeVideo(String brokeVideo) {
        this.brokeVideo = brokeVideo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
