/*
 * Mutable data holder for an article that carries a video: titles, authorship, counts, flags and
 * URLs, each with a getter and setter. The constructor fills only the title, image URL and video
 * URL. Every other field keeps its Java default (0 for int, null for objects) until a setter runs.
 * Counts such as click and praiseCount are kept as strings, and several fields are typed Object,
 * so they hold whatever value is assigned without conversion.
 */
package com.quadavex.media.entity;

public class VideoEntity {

    /**
     * Fields not set here start at 0 or null; allowReport stays null, so getAllowReport returns -1
     * until setAllowReport is called.
     */
    public VideoEntity(String articleTitle, String videoImgUrl, String videoUrl) {
        this.articleTitle = articleTitle;
        this.videoImgUrl = videoImgUrl;
        this.videoUrl = videoUrl;
    }

    private int allowComment;
    private int allowPraise;
    /**
     * Boxed so that an unset value can be told apart from 0; the getter reports it as -1.
     */
    private Integer allowReport;
    private int allowShare;
    private String articleAuthor;
    /**
     * Typed Object, so a cast to the wrong type throws ClassCastException.
     */
    private Object articleContent;
    private Object articleEditor;
    private String articleLeaderTitle;
    private Object articleMark;
    private String articleSource;
    private String articleSubTitle;
    private String articleTitle;
    private Object articleTopMark;
    /**
     * A count kept as text, so any arithmetic needs parsing first.
     */
    private String click;
    private String diffDateTime;
    private int favoriteType;
    private int haveComment;
    /**
     * Boxed Integer that may be null; getId returns it as is, and unboxing a null into int throws
     * NullPointerException.
     */
    private Integer id;
    private Object pictureGroupDTOList;
    private String posterUrl;
    private String praiseCount;
    private int praiseType;
    private Object praiseUserNames;
    private String shareArticleUrl;
    private String summary;
    private String videoImgUrl;
    private String videoUrl;


    public int getAllowComment() {
        return allowComment;
    }


    public int getAllowPraise() {
        return allowPraise;
    }


    /**
     * Maps a null allowReport to -1: a freshly constructed entity returns -1, and after
     * setAllowReport(0) it returns 0.
     */
    public int getAllowReport() {
        return allowReport != null ? allowReport : -1;
    }


    public int getAllowShare() {
        return allowShare;
    }


    public String getArticleAuthor() {
        return articleAuthor;
    }


    public Object getArticleContent() {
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


    public String getClick() {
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


    public Integer getId() {
        return id;
    }


    public Object getPictureGroupDTOList() {
        return pictureGroupDTOList;
    }


    public String getPosterUrl() {
        return posterUrl;
    }


    /**
     * Count held as a string, like click.
     */
    public String getPraiseCount() {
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


    public String getVideoImgUrl() {
        return videoImgUrl;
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
     * The int argument is boxed, so after any call the getter no longer returns the -1 default.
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


    public void setArticleContent(Object articleContent) {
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


    public void setClick(String click) {
        this.click = click;
    }


    public void setDiffDateTime(String diffDateTime) {
        this.diffDateTime = diffDateTime;
    }


    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }


    /**
     * Accepts null, which puts the id back in its unset state.
     */
    public void setId(Integer id) {
        this.id = id;
    }


    public void setPictureGroupDTOList(Object pictureGroupDTOList) {
        this.pictureGroupDTOList = pictureGroupDTOList;
    }


    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }


    public void setPraiseCount(String praiseCount) {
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


    /**
     * Overwrites the image URL supplied to the constructor.
     */
    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }


    /**
     * Overwrites the video URL supplied to the constructor.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


}
