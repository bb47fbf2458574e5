/*
 * Holds one of the user's comments together with the commented article's ids, link, source, title
 * and cover images, plus two local expansion flags. It implements the
 * BaseRecyclerViewAdapterHelper multi-item interface. getItemType picks between two row kinds only
 * from whether CommonUtils.isEmpty judges articleCoverPicture empty. The expansion flags start
 * false and change only through their setters, so any view that toggles a comment open must set
 * them itself; in this class only their getters read them.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.util2.CommonUtils;

public class CommentEntity implements MultiItemEntity {

    /**
     * Whether the comment is currently shown expanded; it starts false and is not derived from the
     * comment's length.
     */
    private boolean isExpanded = false;
    /**
     * Kept apart from isExpanded so the two can differ; it also starts false and changes only
     * through setHasExpanded.
     */
    private boolean hasExpanded = false;

    private int id;
    private int commentSourceId;//文章和其他id
    private int contentModelId;
    private long qzTypeId;//轻周刊id
    /**
     * The short text is stored as received; this class never derives it from commentContent, so
     * the two can disagree.
     */
    private String commentContentShort;//简略文本
    private String coverPictureShowType;
    private String articleUrl;//文章地址 string
    private int appUserId;//appUserId
    private int allowShare;//允许分享
    private String commentRecordSource;//评论来源string
    private String articleCoverPicture1;//文章图片1 string
    private String articleCoverPicture2;//文章图片2 string
    private String articleCoverPicture3;//文章图片3 string
    private String qzTypeCode;//轻周刊类型 string
    private String nickName;//评论昵称 string
    private String commentContent;//评论内容 string
    private String articleCoverPicture;//文章图片 string
    private int originalContent;//原文档标识
    private String articleSource;//文章来源 string
    /**
     * The comment date is a preformatted string; no parsing or formatting happens in this class.
     */
    private String commentRecordDateTimeStr;//评论日期 string
    private String commentRecordTitle;//评论文章标题 string


    /**
     * allowShare and originalContent have getters but no setters here, so they keep their default
     * of 0 unless filled some other way.
     */
    public int getAllowShare() {
        return allowShare;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public String getArticleCoverPicture() {
        return articleCoverPicture;
    }

    public String getArticleCoverPicture1() {
        return articleCoverPicture1;
    }

    public String getArticleCoverPicture2() {
        return articleCoverPicture2;
    }

    public String getArticleCoverPicture3() {
        return articleCoverPicture3;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentContentShort() {
        return commentContentShort;
    }

    public String getCommentRecordDateTimeStr() {
        return commentRecordDateTimeStr;
    }

    public String getCommentRecordSource() {
        return commentRecordSource;
    }

    public String getCommentRecordTitle() {
        return commentRecordTitle;
    }

    public int getCommentSourceId() {
        return commentSourceId;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getCoverPictureShowType() {
        return coverPictureShowType;
    }

    public int getId() {
        return id;
    }

    /**
     * Chooses between two row kinds for a multi-type list; coverPictureShowType plays no part in
     * the choice.
     */
    @Override
    public int getItemType() {
        // For example, if isEmpty reports articleCoverPicture empty, the result is 1 even when
        // articleCoverPicture1 to 3 all hold links, because only this one field is tested.
        if (CommonUtils.isEmpty(articleCoverPicture)) {
            return 1;
        }
        return 2;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOriginalContent() {
        return originalContent;
    }

    public String getQzTypeCode() {
        return qzTypeCode;
    }

    public long getQzTypeId() {
        return qzTypeId;
    }

    /**
     * Reports the flag last set by setExpanded, or false for a new instance.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isHasExpanded() {
        return hasExpanded;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public void setArticleCoverPicture(String articleCoverPicture) {
        this.articleCoverPicture = articleCoverPicture;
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

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentContentShort(String commentContentShort) {
        this.commentContentShort = commentContentShort;
    }

    public void setCommentRecordDateTimeStr(String commentRecordDateTimeStr) {
        this.commentRecordDateTimeStr = commentRecordDateTimeStr;
    }

    public void setCommentRecordSource(String commentRecordSource) {
        this.commentRecordSource = commentRecordSource;
    }

    public void setCommentRecordTitle(String commentRecordTitle) {
        this.commentRecordTitle = commentRecordTitle;
    }

    public void setCommentSourceId(int commentSourceId) {
        this.commentSourceId = commentSourceId;
    }

    public void setContentModelId(int contentModelId) {
        this.contentModelId = contentModelId;
    }

    public void setCoverPictureShowType(String coverPictureShowType) {
        this.coverPictureShowType = coverPictureShowType;
    }

    /**
     * Writes isExpanded; callers that toggle the view must call this, since nothing else updates
     * the flag.
     */
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setHasExpanded(boolean hasExpanded) {
        this.hasExpanded = hasExpanded;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQzTypeCode(String qzTypeCode) {
        this.qzTypeCode = qzTypeCode;
    }

    public void setQzTypeId(long qzTypeId) {
        this.qzTypeId = qzTypeId;
    }
}
