/*
 * Holds one row of a live-broadcast list and tells a multi-type list adapter which layout to use
 * for it. The row kind comes only from articleId: zero marks a title row and any other value a
 * content row, matching CODE_TITLE and CODE_CONTENT. The constructor fills just the id, title and
 * status. Every other field keeps its Java default (0 or null) until a setter runs, and no method
 * checks or transforms what it stores. The class is Serializable, so its field values can be
 * written out and restored as a whole.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class LiveBroadcastEntity implements MultiItemEntity, Serializable {
    /**
     * Item type for rows whose articleId is non-zero. getItemType hard-codes 1 rather than reading
     * this constant, so the two must be changed together.
     */
    public static final int CODE_CONTENT = 1;
    /**
     * Item type for rows whose articleId is zero. Like CODE_CONTENT, it is repeated as a literal
     * in getItemType.
     */
    public static final int CODE_TITLE = 0;
    private int allowComment;
    private int allowPraise;
    private int allowShare;
    private long appointmentRecordId;
    /**
     * Like the other int fields here, it is stored exactly as received, with no range check.
     */
    private int appointmentStatus;
    /**
     * There are three separate cover picture strings, and coverPictures below is yet another
     * String. No code here links them, so setting one never updates the others.
     */
    private String articleCoverPicture1;
    private String articleCoverPicture2;
    private String articleCoverPicture3;
    private long articleId;
    private String articleUrl;
    private long categoryId;
    private String categoryName;
    private String clickStr;
    private int contentModelId;
    private String coverPictureShowType;
    private String coverPictures;
    private int favoriteType;
    private String liveAbbreviation;
    private String liveLink;
    private int liveStatus;
    private String liveSummary;
    private int mark;
    private int praiseType;
    private String publishDate;
    private String shareArticleUrl;
    private String source;
    /**
     * Held as a long and never converted here. This class does nothing to enforce the unit its
     * name suggests.
     */
    private long startTimeOfSecond;
    private String title;
    private int topMark;

    /**
     * The int id is widened into the long field, so ids outside the int range can only be set
     * through setArticleId. Passing 0 builds a title row: new LiveBroadcastEntity(0, "Today",
     * 1).getItemType() returns 0.
     */
    public LiveBroadcastEntity(int articleId, String title, int liveStatus) {
        this.articleId = articleId;
        this.title = title;
        this.liveStatus = liveStatus;
    }

    public int getAllowComment() {
        return this.allowComment;
    }

    public int getAllowPraise() {
        return this.allowPraise;
    }

    public int getAllowShare() {
        return this.allowShare;
    }

    public long getAppointmentRecordId() {
        return this.appointmentRecordId;
    }

    public int getAppointmentStatus() {
        return this.appointmentStatus;
    }

    public String getArticleCoverPicture1() {
        return this.articleCoverPicture1;
    }

    public String getArticleCoverPicture2() {
        return this.articleCoverPicture2;
    }

    public String getArticleCoverPicture3() {
        return this.articleCoverPicture3;
    }

    public long getArticleId() {
        return this.articleId;
    }

    public String getArticleUrl() {
        return this.articleUrl;
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getClickStr() {
        return this.clickStr;
    }

    public int getContentModelId() {
        return this.contentModelId;
    }

    public String getCoverPictureShowType() {
        return this.coverPictureShowType;
    }

    public String getCoverPictures() {
        return this.coverPictures;
    }

    public int getFavoriteType() {
        return this.favoriteType;
    }

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public int getItemType() {
        // Any non-zero id gives 1, including negative ones: articleId 0 gives 0 and articleId 42
        // gives 1. The test runs on each call, so it follows later setArticleId changes.
        return this.articleId == 0 ? 0 : 1;
    }

    public String getLiveAbbreviation() {
        return this.liveAbbreviation;
    }

    public String getLiveLink() {
        return this.liveLink;
    }

    public int getLiveStatus() {
        return this.liveStatus;
    }

    public String getLiveSummary() {
        return this.liveSummary;
    }

    public int getMark() {
        return this.mark;
    }

    public int getPraiseType() {
        return this.praiseType;
    }

    public String getPublishDate() {
        return this.publishDate;
    }

    public String getShareArticleUrl() {
        return this.shareArticleUrl;
    }

    public String getSource() {
        return this.source;
    }

    public long getStartTimeOfSecond() {
        return this.startTimeOfSecond;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTopMark() {
        return this.topMark;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setAllowPraise(int allowPraise) {
        this.allowPraise = allowPraise;
    }

    public void setAllowShare(int allowShare) {
        this.allowShare = allowShare;
    }

    public void setAppointmentRecordId(long appointmentRecordId) {
        this.appointmentRecordId = appointmentRecordId;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public void setArticleCoverPicture1(String articleCoverPicture1) {
        this.articleCoverPicture1 = articleCoverPicture1;
    }

    public void setArticleCoverPicture2(String articleCoverPicture2) {
        this.articleCoverPicture2 = articleCoverPicture2;
    }

    public void setArticleCoverPicture3(String articleCoverPicture3) {
        this.articleCoverPicture3 = articleCoverPicture3;
    }

    /**
     * This also decides the item type. Setting 0 here turns a content row into a title row the
     * next time an adapter asks getItemType.
     */
    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setClickStr(String clickStr) {
        this.clickStr = clickStr;
    }

    public void setContentModelId(int contentModelId) {
        this.contentModelId = contentModelId;
    }

    public void setCoverPictureShowType(String coverPictureShowType) {
        this.coverPictureShowType = coverPictureShowType;
    }

    public void setCoverPictures(String coverPictures) {
        this.coverPictures = coverPictures;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setLiveAbbreviation(String liveAbbreviation) {
        this.liveAbbreviation = liveAbbreviation;
    }

    public void setLiveLink(String liveLink) {
        this.liveLink = liveLink;
    }

    /**
     * Overwrites the status the constructor stored, and no range is checked.
     */
    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveSummary(String liveSummary) {
        this.liveSummary = liveSummary;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setShareArticleUrl(String shareArticleUrl) {
        this.shareArticleUrl = shareArticleUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTimeOfSecond(long startTimeOfSecond) {
        this.startTimeOfSecond = startTimeOfSecond;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopMark(int topMark) {
        this.topMark = topMark;
    }
}
