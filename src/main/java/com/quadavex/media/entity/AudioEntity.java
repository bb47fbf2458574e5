/*
 * Holds one audio item's playback and poster links, title, source, cover, click figures, summary,
 * publish time and interaction flags, and can nest related audio items of the same type. It
 * implements the multi-item entity interface of the BaseRecyclerViewAdapterHelper library, so a
 * list adapter calls getItemType and gets the stored itemType to pick a row layout. Every accessor
 * reads or writes its field directly, with one exception: allowReport is boxed, and its getter
 * turns a missing value into -1.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AudioEntity implements MultiItemEntity {
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    private String audioUrl;//音频地址
    private String posterUrl;//海报地址
    private String diffDateTime;//时间差值,发布时间和当前时间差值
    private String audioTitle;//音频标题
    private String audioSource;//音频来源

    private int allowShare;// 允许分享
    private String shareArticleUrl;//分享地址
    private String audioCoverPicture;//音频封面
    private int audioClick;//音频点击量
    private String clickStr;//点击量
    private String summary;//简介
    private List<AudioEntity> relatedAudioList;//相关音频
    private int itemType;//item类型
    private int favoriteType;//0未收藏；1已收藏
    private int praiseType;//是否点赞 0未点赞；1已点赞
    /**
     * The flags use opposite senses: for allowPraise, allowComment and allowReport 0 means
     * allowed, whereas favoriteType and praiseType use 1 for the set state.
     */
    private int allowPraise;//0允许；1不允许
    private int haveComment;//0没有留言；1有留言
    private int allowComment;//0允许；1不允许
    private String creationDateStr;//发布时间
    /**
     * Boxed so that an absent value can stay null, which getAllowReport reports as -1.
     */
    private Integer allowReport;//0允许；1不允许
    private int id;

    public int getAllowComment() {
        return allowComment;
    }

    public int getAllowPraise() {
        return allowPraise;
    }

    /**
     * Maps null to -1, so callers see three states: -1 when never set, 0 for allowed and 1 for not
     * allowed; for example, a fresh instance returns -1.
     */
    public int getAllowReport() {
        return allowReport == null ? -1 : allowReport;
    }

    public int getAllowShare() {
        return allowShare;
    }

    public int getAudioClick() {
        return audioClick;
    }

    public String getAudioCoverPicture() {
        return audioCoverPicture;
    }

    public String getAudioSource() {
        return audioSource;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getClickStr() {
        return clickStr;
    }

    public String getCreationDateStr() {
        return creationDateStr;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public int getHaveComment() {
        return haveComment;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored itemType, which is 0 until setItemType is called; the value is not
     * derived from any other field.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getPraiseType() {
        return praiseType;
    }

    /**
     * Returns the stored list reference itself, which is null until set; its elements are
     * AudioEntity instances that may carry related lists of their own.
     */
    public List<AudioEntity> getRelatedAudioList() {
        return relatedAudioList;
    }

    public String getShareArticleUrl() {
        return shareArticleUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setAllowPraise(int allowPraise) {
        this.allowPraise = allowPraise;
    }

    /**
     * Takes an int and boxes it, so once this is called allowReport cannot go back to null and the
     * getter stops yielding -1.
     */
    public void setAllowReport(int allowReport) {
        this.allowReport = allowReport;
    }

    public void setAllowShare(int allowShare) {
        this.allowShare = allowShare;
    }

    public void setAudioClick(int audioClick) {
        this.audioClick = audioClick;
    }

    public void setAudioCoverPicture(String audioCoverPicture) {
        this.audioCoverPicture = audioCoverPicture;
    }

    public void setAudioSource(String audioSource) {
        this.audioSource = audioSource;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setClickStr(String clickStr) {
        this.clickStr = clickStr;
    }

    public void setCreationDateStr(String creationDateStr) {
        this.creationDateStr = creationDateStr;
    }

    public void setDiffDateTime(String diffDateTime) {
        this.diffDateTime = diffDateTime;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setRelatedAudioList(List<AudioEntity> relatedAudioList) {
        this.relatedAudioList = relatedAudioList;
    }

    public void setShareArticleUrl(String shareArticleUrl) {
        this.shareArticleUrl = shareArticleUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
