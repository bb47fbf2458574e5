/*
 * Holds the detail record for a picture-set article: flags, counters, text, URLs and an ordered
 * list of PictureGroupDTOListBean entries, each pairing one picture URL with its remark. It is a
 * plain data holder with a getter and setter per field. Its only logic is in getAllowReport, which
 * turns a missing value into -1. Some fields are typed Object or as boxed numbers, so they can
 * stay null or hold any value.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * 图集详情的实体类
 * */
public class NewsPicEntity {

    private int allowComment;
    private int allowPraise;
    /**
     * Boxed so that an absent value can be told apart from 0. getAllowReport maps null to -1,
     * while setAllowReport takes a plain int, so once set through the setter this field is never
     * null again.
     */
    private Integer allowReport;
    private int allowShare;
    private String articleAuthor;
    private String articleContent;
    /**
     * articleEditor, articleMark, articleTopMark and praiseUserNames are typed Object, so they
     * accept any value. Callers must check the runtime type before casting.
     */
    private Object articleEditor;
    private String articleLeaderTitle;
    private Object articleMark;
    private String articleSource;
    private String articleSubTitle;
    private String articleTitle;
    private Object articleTopMark;
    /**
     * An int here, unlike the String click field in NewsItemEntity, so the two values are not
     * interchangeable without conversion.
     */
    private int click;
    private String diffDateTime;
    private int favoriteType;
    private int haveComment;
    /**
     * A boxed Long that stays null until assigned. getId returns the wrapper, so a caller that
     * unboxes it to long must check for null first.
     */
    private Long id;
    private String posterUrl;
    private int praiseCount;
    private int praiseType;
    private Object praiseUserNames;
    private String shareArticleUrl;
    private String summary;
    private String videoUrl;
    /**
     * Entries keep the order in which they were stored, and nothing here sorts or deduplicates
     * them. The list stays null until set.
     */
    private List<PictureGroupDTOListBean> pictureGroupDTOList;

    public int getAllowComment() {
        return allowComment;
    }

    public int getAllowPraise() {
        return allowPraise;
    }

    public int getAllowReport() {
        // Example: a null allowReport returns -1, a stored 0 returns 0 and a stored 1 returns 1,
        // so -1 signals that the value never arrived.
        return allowReport != null ? allowReport : -1;
    }

    public int getAllowShare() {
        return allowShare;
    }

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public Object getArticleEditor() {
        return articleEditor;
    }

    public String getArticleLeaderTitle() {
        return articleLeaderTitle;
    }

    public Object getArticleMark() {
        return articleMark;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getArticleSubTitle() {
        return articleSubTitle;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public Object getArticleTopMark() {
        return articleTopMark;
    }

    public int getClick() {
        return click;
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

    public Long getId() {
        return id;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public Object getPraiseUserNames() {
        return praiseUserNames;
    }

    public String getShareArticleUrl() {
        return shareArticleUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setAllowPraise(int allowPraise) {
        this.allowPraise = allowPraise;
    }

    /**
     * Autoboxes the int and replaces any null, so after this call getAllowReport can no longer
     * return the -1 "missing" result.
     */
    public void setAllowReport(int allowReport) {
        this.allowReport = allowReport;
    }

    public void setAllowShare(int allowShare) {
        this.allowShare = allowShare;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setArticleEditor(Object articleEditor) {
        this.articleEditor = articleEditor;
    }

    public void setArticleLeaderTitle(String articleLeaderTitle) {
        this.articleLeaderTitle = articleLeaderTitle;
    }

    public void setArticleMark(Object articleMark) {
        this.articleMark = articleMark;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public void setArticleSubTitle(String articleSubTitle) {
        this.articleSubTitle = articleSubTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleTopMark(Object articleTopMark) {
        this.articleTopMark = articleTopMark;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setDiffDateTime(String diffDateTime) {
        this.diffDateTime = diffDateTime;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setPraiseUserNames(Object praiseUserNames) {
        this.praiseUserNames = praiseUserNames;
    }

    public void setShareArticleUrl(String shareArticleUrl) {
        this.shareArticleUrl = shareArticleUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<PictureGroupDTOListBean> getPictureGroupDTOList() {
        return pictureGroupDTOList;
    }

    public void setPictureGroupDTOList(List<PictureGroupDTOListBean> pictureGroupDTOList) {
        this.pictureGroupDTOList = pictureGroupDTOList;
    }

    /**
     * Static nested, so entries can be created without a NewsPicEntity instance. Each one carries
     * one picture URL and its remark text, and either may be null.
     */
    public static class PictureGroupDTOListBean {

        private String pictureRemark;
        private String pictureUrl;

        public String getPictureRemark() {
            return pictureRemark;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureRemark(String pictureRemark) {
            this.pictureRemark = pictureRemark;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }
}
