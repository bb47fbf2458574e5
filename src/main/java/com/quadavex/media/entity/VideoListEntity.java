/*
 * List item for a video feed that also serves as a multi-type adapter entity, and is Serializable
 * so Java serialization writes it together with its related list. getItemType picks one of three
 * layouts from two fields. An id of 0 marks a title row; otherwise a missing cover picture selects
 * the no-image layout. The constructor maps an article-style title and image URL onto videoTitle
 * and videoCoverPicture.
 */
package com.quadavex.media.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class VideoListEntity implements Serializable, MultiItemEntity {


    private String clickStr;
    private String commentCountStr;
    private String coverPictureScaleFirst;
    private String creationDateStr;
    private int id;
    private String summary;
    private String videoClick;
    private String videoSource;
    private String videoCoverPicture;
    private String videoTitle;
    private String videoUrl;

    private int favoriteType;
    private String virtualFavoriteCountStr;
    private String shareArticleUrl;
    private int allowShare;
    private int allowPraise;
    private int praiseType;
    private String praiseCount;
    private String posterUrl;
    private int allowComment;
    private String diffDateTime;
    private String virtualClickStr;
    private String virtualPraiseCountStr;
    private int haveComment;
    /**
     * Boxed so that an unset value can be told apart from 0; getAllowReport turns null into -1.
     */
    private Integer allowReport;
    private int videoTopMark;
    /**
     * Serialized together with the parent, so the List implementation assigned must be
     * serializable as well, or writing throws NotSerializableException.
     */
    private List<VideoListEntity> relatedVideoList;


    /**
     * Item type values returned by getItemType; an adapter keyed on them needs a layout for each
     * of the three.
     */
    public static final int CODE_TITLE = 0;
    public static final int CODE_CONTENT_IMG = 1;
    public static final int CODE_CONTENT_NO_IMG = 2;


    /**
     * The id decides the item type: passing 0 builds a title row whatever the other arguments are.
     */
    public VideoListEntity(int id, String articleTitle, String videoImgUrl, String videoUrl) {
        this.id = id;
        this.videoTitle = articleTitle;
        this.videoCoverPicture = videoImgUrl;
        this.videoUrl = videoUrl;
    }


    /**
     * Returns the int field boxed as an Integer, typed Object.
     */
    public Object getVideoTopMark() {
        return videoTopMark;
    }

    public void setVideoTopMark(int videoTopMark) {
        this.videoTopMark = videoTopMark;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public String getVirtualFavoriteCountStr() {
        return virtualFavoriteCountStr;
    }

    public String getShareArticleUrl() {
        return shareArticleUrl;
    }

    public int getAllowShare() {
        return allowShare;
    }

    public int getAllowPraise() {
        return allowPraise;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public String getVirtualClickStr() {
        return virtualClickStr;
    }

    public String getVirtualPraiseCountStr() {
        return virtualPraiseCountStr;
    }

    public int getHaveComment() {
        return haveComment;
    }

    /**
     * Null maps to -1; once setAllowReport has run, the stored value is returned.
     */
    public int getAllowReport() {
        return allowReport != null ? allowReport : -1;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setShareArticleUrl(String shareArticleUrl) {
        this.shareArticleUrl = shareArticleUrl;
    }

    public void setAllowShare(int allowShare) {
        this.allowShare = allowShare;
    }

    public void setAllowPraise(int allowPraise) {
        this.allowPraise = allowPraise;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setDiffDateTime(String diffDateTime) {
        this.diffDateTime = diffDateTime;
    }

    public void setAllowReport(int allowReport) {
        this.allowReport = allowReport;
    }


    public String getClickStr() {
        return clickStr;
    }

    public String getCommentCountStr() {
        return commentCountStr;
    }

    public String getCoverPictureScaleFirst() {
        return coverPictureScaleFirst;
    }

    public String getCreationDateStr() {
        return creationDateStr;
    }

    public int getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getVideoClick() {
        return videoClick;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    public void setClickStr(String clickStr) {
        this.clickStr = clickStr;
    }


    public void setCoverPictureScaleFirst(String coverPictureScaleFirst) {
        this.coverPictureScaleFirst = coverPictureScaleFirst;
    }

    public String getVideoCoverPicture() {
        return videoCoverPicture;
    }


    public void setCreationDateStr(String creationDateStr) {
        this.creationDateStr = creationDateStr;
    }

    /**
     * Setting 0 turns this item into a title row in getItemType.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVideoClick(String videoClick) {
        this.videoClick = videoClick;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }


    /**
     * An empty or null value switches getItemType from CODE_CONTENT_IMG to CODE_CONTENT_NO_IMG for
     * any nonzero id.
     */
    public void setVideoCoverPicture(String videoCoverPicture) {
        this.videoCoverPicture = videoCoverPicture;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public List<VideoListEntity> getRelatedVideoList() {
        return relatedVideoList;
    }

    public void setRelatedVideoList(List<VideoListEntity> relatedVideoList) {
        this.relatedVideoList = relatedVideoList;
    }


    /**
     * 获取item的类型
     *
     * @return 返回item的类型
     */
    @Override
    public int getItemType() {
        // The id check comes first, so a title row ignores the cover picture. For example, id 0
        // gives CODE_TITLE (0); id 42 with cover "" or null gives CODE_CONTENT_NO_IMG (2); id 42
        // with any non-empty cover gives CODE_CONTENT_IMG (1).
        if (id == 0) {
            return CODE_TITLE;
        } else {
            if (TextUtils.isEmpty(videoCoverPicture)) {
                return CODE_CONTENT_NO_IMG;
            }
            return CODE_CONTENT_IMG;
        }
    }
}
