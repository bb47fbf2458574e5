/*
 * Holds one submission: text, title, submitter, dates, four image slots, video, audio, a full
 * address with GPS coordinates, and a reply. For the adapter library's MultiItemEntity it derives
 * its item type from coverPictureShowType instead of storing one, so the layout follows the cover
 * display mode. The other members are plain accessors. Dates and coordinates stay strings and are
 * never parsed here.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewsExItemEntity implements MultiItemEntity {

    private String content;
    /**
     * The id is a long, unlike the int ids in the sibling entities, so values above
     * Integer.MAX_VALUE fit.
     */
    private long id;
    private String title;
    /**
     * brokeDateStr and replyDateStr are ready-made strings, not date types.
     */
    private String brokeDateStr;
    private String brokeAddressProvince;
    private String brokeUserName;
    private String brokeSource;
    private String replyDateStr;
    private String replyContent;
    /**
     * The four image addresses sit in separate fields rather than a list. Nothing here ties how
     * many are filled to coverPictureShowType.
     */
    private String brokeImage;
    private String brokeImage1;
    private String brokeImage2;
    private String brokeImage3;
    private String brokeVideo;
    private String brokeAudio;
    private String brokeAddressDetail;
    private String brokeAddressStreet;
    private String brokeAddressDistrict;
    private String brokeAddressCity;
    /**
     * Longitude and latitude are held as strings, so any numeric use needs a parse by the caller.
     */
    private String brokeAddressGpsLongitude;
    private String brokeAddressCountry;
    private String brokeAddressGpsLatitude;

    private String coverPictureShowType; // 投稿封面图展示方式：one 单张 two 两张 three 三张 big 大图 default 默认

    public String getBrokeAddressCity() {
        return brokeAddressCity;
    }

    public String getBrokeAddressCountry() {
        return brokeAddressCountry;
    }

    public String getBrokeAddressDetail() {
        return brokeAddressDetail;
    }

    public String getBrokeAddressDistrict() {
        return brokeAddressDistrict;
    }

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

    public String getBrokeDateStr() {
        return brokeDateStr;
    }

    public String getBrokeImage() {
        return brokeImage;
    }

    public String getBrokeImage1() {
        return brokeImage1;
    }

    public String getBrokeImage2() {
        return brokeImage2;
    }

    public String getBrokeImage3() {
        return brokeImage3;
    }

    public String getBrokeSource() {
        return brokeSource;
    }

    public String getBrokeUserName() {
        return brokeUserName;
    }

    public String getBrokeVideo() {
        return brokeVideo;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPictureShowType() {
        return coverPictureShowType;
    }

    public long getId() {
        return id;
    }

    /**
     * Maps the cover mode to a view type. "one", "two", null and any unrecognised value give 10;
     * "three" gives 11; "big" gives 12; "default" gives 13. The matching is case-sensitive, so
     * "big" gives 12 but "BIG" falls through to 10.
     */
    @Override
    public int getItemType() {
        // This local shadows the field of the same name.
        String coverPictureShowType = getCoverPictureShowType();
        // Putting the literal first means equals never runs on a null value, so a null mode simply
        // falls through to the final branch.
        if ("one".equals(coverPictureShowType)) {
            return 10;
        }else if ("two".equals(coverPictureShowType)) {
            return 10;
        } else if ("default".equals(coverPictureShowType)) {
            return 13;
        }else if ("three".equals(coverPictureShowType)) {
            return 11;
        }else if ("big".equals(coverPictureShowType)) {
            return 12;
        } else {
            return 10;
        }
    }

    /**
     * replyContent and replyDateStr are exposed through getters here.
     */
    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyDateStr() {
        return replyDateStr;
    }

    public String getTitle() {
        return title;
    }

    public void setBrokeAddressCity(String brokeAddressCity) {
        this.brokeAddressCity = brokeAddressCity;
    }

    public void setBrokeAddressCountry(String brokeAddressCountry) {
        this.brokeAddressCountry = brokeAddressCountry;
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

    public void setBrokeDateStr(String brokeDateStr) {
        this.brokeDateStr = brokeDateStr;
    }

    public void setBrokeImage(String brokeImage) {
        this.brokeImage = brokeImage;
    }

    public void setBrokeImage1(String brokeImage1) {
        this.brokeImage1 = brokeImage1;
    }

    public void setBrokeImage2(String brokeImage2) {
        this.brokeImage2 = brokeImage2;
    }

    public void setBrokeImage3(String brokeImage3) {
        this.brokeImage3 = brokeImage3;
    }

    public void setBrokeSource(String brokeSource) {
        this.brokeSource = brokeSource;
    }

    public void setBrokeUserName(String brokeUserName) {
        this.brokeUserName = brokeUserName;
    }

    public void setBrokeVideo(String brokeVideo) {
        this.brokeVideo = brokeVideo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
