/*
 * Holds one article's detail data: titles, body, source, author, counters, share and poster links,
 * permission flags, and a list of AttachmentFile entries. Most members are plain accessors. Two
 * getters add behaviour: getAllowReport turns a missing value into -1, and getPraiseUserNames
 * turns the stored comma-joined string into a list through PriceFormatter.splitList. Fields whose
 * shape varies are typed Object and passed through untouched, so callers must check their runtime
 * type. Boxed Integer fields can be null, while primitive int fields start at 0.
 */
package com.quadavex.media.entity;

import app.util3.PriceFormatter;

import java.util.List;

public class NewsDetailEntity {

    /**
     * favoriteType and praiseType are boxed, and their getters return null as is. Unboxing either
     * one into an int at the call site throws NullPointerException when no value was set.
     */
    private Integer favoriteType;
    private int id;
    private String title;
    private String content;
    private String articleContent;
    private String articleTitle;
    private String articleSource;
    private String diffDateTime;
    /**
     * praiseCount and click are held as strings, not numbers, and nothing here parses them.
     */
    private String praiseCount;
    /**
     * Stored as one comma-joined string, but the getter returns List<String>, so the getter and
     * setter types differ.
     */
    private String praiseUserNames;//点赞的用户
    private Integer praiseType;
    /**
     * summary, videoUrl, articleMark, articleTopMark and pictureGroupDTOList are typed Object and
     * held exactly as received.
     */
    private Object summary;
    private Object videoUrl;
    private String posterUrl;
    private String shareArticleUrl;
    /**
     * Boxed so that an unset value can be told apart from a set one; getAllowReport maps that
     * unset case to -1.
     */
    private Integer allowReport;//是否允许举报功能
    /**
     * allowShare, allowComment and allowPraise are primitives, so an unset value reads as 0,
     * unlike allowReport.
     */
    private int allowShare;//是否允许点击分享按钮
    private String click;
    private String articleAuthor;
    private String articleEditor;
    private String articleSubTitle;
    private String articleLeaderTitle;
    private int haveComment;
    private Object articleMark;
    private Object articleTopMark;
    private int contentModelId;
    private int allowComment; //是否开放评论
    private int allowPraise;  //是否允许点赞
    private Object pictureGroupDTOList;
    private List<AttachmentFile> attachmentFileList;

    public int getAllowComment() {
        return allowComment;
    }

    public int getAllowPraise() {
        return allowPraise;
    }

    /**
     * Returns the stored value, or -1 when it is null. Example: a fresh entity returns -1; after
     * setAllowReport(1) it returns 1.
     */
    public int getAllowReport() {

        if (allowReport != null) {
            return allowReport;
        } else {
            return -1;
        }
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

    public String getArticleEditor() {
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

    public List<AttachmentFile> getAttachmentFileList() {
        return attachmentFileList;
    }

    public String getClick() {
        return click;
    }

    public String getContent() {
        return content;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public Integer getFavoriteType() {
        return favoriteType;
    }

    public int getHaveComment() {
        return haveComment;
    }

    public int getId() {
        return id;
    }

    public Object getPictureGroupDTOList() {
        return pictureGroupDTOList;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public Integer getPraiseType() {
        return praiseType;
    }

    /**
     * Splits the stored string with the separator "," on every call, and caches nothing. Edits to
     * the returned list cannot change praiseUserNames, because that field is an immutable String.
     */
    public List<String> getPraiseUserNames() {
        return PriceFormatter.splitList(praiseUserNames, ",");
    }

    public String getShareArticleUrl() {
        return shareArticleUrl;
    }

    public Object getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public Object getVideoUrl() {
        return videoUrl;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setAllowPraise(int allowPraise) {
        this.allowPraise = allowPraise;
    }

    /**
     * Boxes the int argument, so after any call the null branch of getAllowReport no longer
     * applies.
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

    public void setArticleEditor(String articleEditor) {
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

    public void setAttachmentFileList(List<AttachmentFile> attachmentFileList) {
        this.attachmentFileList = attachmentFileList;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentModelId(int contentModelId) {
        this.contentModelId = contentModelId;
    }

    public void setDiffDateTime(String diffDateTime) {
        this.diffDateTime = diffDateTime;
    }

    public void setFavoriteType(Integer favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setId(int id) {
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

    public void setPraiseType(Integer praiseType) {
        this.praiseType = praiseType;
    }

    /**
     * Takes the raw comma-joined string that getPraiseUserNames later splits.
     */
    public void setPraiseUserNames(String praiseUserNames) {
        this.praiseUserNames = praiseUserNames;
    }

    public void setShareArticleUrl(String shareArticleUrl) {
        this.shareArticleUrl = shareArticleUrl;
    }

    public void setSummary(Object summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(Object videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * A non-static inner class holding one file's name and address. Each instance is bound to an
     * enclosing NewsDetailEntity and cannot be created without one.
     */
    public class AttachmentFile {

        private String fileName;
        private String fileUrl;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
