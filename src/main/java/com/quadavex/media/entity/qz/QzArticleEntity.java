/*
 * Carries one article's display and permission data as plain fields, each with a getter and setter
 * and no logic between them. Flags and counters such as allowComment, praiseType or topMark are
 * primitive ints that read 0 until set. createdById and typeId are boxed Longs that stay null when
 * absent. Most counts are held twice as Strings, a raw form and a Str form, and nothing here keeps
 * the two in step.
 */
package com.quadavex.media.entity.qz;

/**
 * Setters store values as given, with no range checks, no trimming and no rules across fields, so
 * callers are responsible for keeping related fields consistent.
 */
public class QzArticleEntity {

    /**
     * Permission switches are kept as ints rather than booleans; their accepted values are not
     * checked here, and an unset one reads 0.
     */
    private int allowComment;
    private int allowPraise;
    private int allowReport;
    private int allowShare;
    /**
     * articleStatus and articleStatusStr are independent fields, so setting one leaves the other
     * unchanged.
     */
    private int articleStatus;
    private String articleStatusStr;
    private String commentCountStr;
    /**
     * Three separate cover fields, none derived from another, so a caller wanting a fallback must
     * choose among them itself.
     */
    private String coverPicture;
    private String coverPictureFirst;
    private String coverPictureScaleFirst;
    /**
     * Boxed so an absent creator id stays null; unboxing it into a long while it is null throws
     * NullPointerException.
     */
    private Long createdById;
    private String createdByStr;
    private String createdByType;
    private String creationDateStr;
    private String creationUserImg;
    private int favoriteType;
    private int haveComment;
    /**
     * A plain int id, unlike the Long ids of QzTypeEntity, so an unset value reads 0 rather than
     * null.
     */
    private int id;
    private String partOfTitle;
    private int praiseType;
    private String publishDateStr;
    /**
     * The topic id is held as a String although TopicEntity.id is an int, so matching an article
     * to a topic needs a conversion on one side.
     */
    private String qzTopicId;
    private String qzTopicName;
    private int reportFlag;
    private String shareArticleUrl;
    private String title;
    private int topMark;
    private String typeCode;
    /**
     * Same boxed Long type as QzTypeEntity.id, so compare the two with equals, since == on two
     * Long objects compares references.
     */
    private Long typeId;
    private String videoUrl;
    /**
     * Each virtual counter has a raw String and a Str String; both are stored verbatim and neither
     * setter updates its pair.
     */
    private String virtualClick;
    private String virtualClickStr;
    private String virtualFavoriteCount;
    private String virtualFavoriteCountStr;
    private String virtualPraiseCount;
    private String virtualPraiseCountStr;
    /**
     * One of six fields shared by name and type with QzArticlesBean, along with typeId, qzTopicId,
     * title, coverPicture and videoUrl.
     */
    private String posterUrl;

    public int getAllowComment() {
        return allowComment;
    }

    public int getAllowPraise() {
        return allowPraise;
    }

    public int getAllowReport() {
        return allowReport;
    }

    public int getAllowShare() {
        return allowShare;
    }

    public int getArticleStatus() {
        return articleStatus;
    }

    public String getArticleStatusStr() {
        return articleStatusStr;
    }

    public String getCommentCountStr() {
        return commentCountStr;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureFirst() {
        return coverPictureFirst;
    }

    public String getCoverPictureScaleFirst() {
        return coverPictureScaleFirst;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public String getCreatedByStr() {
        return createdByStr;
    }

    public String getCreatedByType() {
        return createdByType;
    }

    public String getCreationDateStr() {
        return creationDateStr;
    }

    public String getCreationUserImg() {
        return creationUserImg;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    /**
     * haveComment is an int flag stored apart from commentCountStr, so a nonzero count string does
     * not set it.
     */
    public int getHaveComment() {
        return haveComment;
    }

    public int getId() {
        return id;
    }

    public String getPartOfTitle() {
        return partOfTitle;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public String getPublishDateStr() {
        return publishDateStr;
    }

    public String getQzTopicId() {
        return qzTopicId;
    }

    public String getQzTopicName() {
        return qzTopicName;
    }

    /**
     * reportFlag is separate from allowReport, and neither setter touches the other.
     */
    public int getReportFlag() {
        return reportFlag;
    }

    public String getShareArticleUrl() {
        return shareArticleUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * An int like the other flags, defaulting to 0 when never set.
     */
    public int getTopMark() {
        return topMark;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public Long getTypeId() {
        return typeId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVirtualClick() {
        return virtualClick;
    }

    public String getVirtualClickStr() {
        return virtualClickStr;
    }

    public String getVirtualFavoriteCount() {
        return virtualFavoriteCount;
    }

    public String getVirtualFavoriteCountStr() {
        return virtualFavoriteCountStr;
    }

    public String getVirtualPraiseCount() {
        return virtualPraiseCount;
    }

    public String getVirtualPraiseCountStr() {
        return virtualPraiseCountStr;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setAllowPraise(int allowPraise) {
        this.allowPraise = allowPraise;
    }

    public void setAllowReport(int allowReport) {
        this.allowReport = allowReport;
    }

    public void setAllowShare(int allowShare) {
        this.allowShare = allowShare;
    }

    public void setArticleStatus(int articleStatus) {
        this.articleStatus = articleStatus;
    }

    public void setArticleStatusStr(String articleStatusStr) {
        this.articleStatusStr = articleStatusStr;
    }

    public void setCommentCountStr(String commentCountStr) {
        this.commentCountStr = commentCountStr;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureFirst(String coverPictureFirst) {
        this.coverPictureFirst = coverPictureFirst;
    }

    public void setCoverPictureScaleFirst(String coverPictureScaleFirst) {
        this.coverPictureScaleFirst = coverPictureScaleFirst;
    }

    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    public void setCreatedByStr(String createdByStr) {
        this.createdByStr = createdByStr;
    }

    public void setCreatedByType(String createdByType) {
        this.createdByType = createdByType;
    }

    public void setCreationDateStr(String creationDateStr) {
        this.creationDateStr = creationDateStr;
    }

    public void setCreationUserImg(String creationUserImg) {
        this.creationUserImg = creationUserImg;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    /**
     * Takes any int, including 0 and negatives, with no check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPartOfTitle(String partOfTitle) {
        this.partOfTitle = partOfTitle;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setPublishDateStr(String publishDateStr) {
        this.publishDateStr = publishDateStr;
    }

    public void setQzTopicId(String qzTopicId) {
        this.qzTopicId = qzTopicId;
    }

    public void setQzTopicName(String qzTopicName) {
        this.qzTopicName = qzTopicName;
    }

    public void setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
    }

    public void setShareArticleUrl(String shareArticleUrl) {
        this.shareArticleUrl = shareArticleUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopMark(int topMark) {
        this.topMark = topMark;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Accepts null, which returns the type id to its unset state.
     */
    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVirtualClick(String virtualClick) {
        this.virtualClick = virtualClick;
    }

    public void setVirtualClickStr(String virtualClickStr) {
        this.virtualClickStr = virtualClickStr;
    }

    public void setVirtualFavoriteCount(String virtualFavoriteCount) {
        this.virtualFavoriteCount = virtualFavoriteCount;
    }

    public void setVirtualFavoriteCountStr(String virtualFavoriteCountStr) {
        this.virtualFavoriteCountStr = virtualFavoriteCountStr;
    }

    public void setVirtualPraiseCount(String virtualPraiseCount) {
        this.virtualPraiseCount = virtualPraiseCount;
    }

    public void setVirtualPraiseCountStr(String virtualPraiseCountStr) {
        this.virtualPraiseCountStr = virtualPraiseCountStr;
    }

}
