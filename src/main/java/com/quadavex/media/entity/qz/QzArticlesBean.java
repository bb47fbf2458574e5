/*
 * Carries a reduced article record whose six fields match QzArticleEntity's typeId, qzTopicId,
 * title, coverPicture, posterUrl and videoUrl in name and type. Nothing here copies values between
 * the two classes, and every field starts null.
 */
package com.quadavex.media.entity.qz;

public class QzArticlesBean {

    /**
     * Boxed Long, so an unset type id stays null rather than 0.
     */
    private Long typeId;
    private String qzTopicId;
    private String title;
    private String coverPicture;
    private String posterUrl;
    private String videoUrl;

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getQzTopicId() {
        return qzTopicId;
    }

    public String getTitle() {
        return title;
    }

    public Long getTypeId() {
        return typeId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setQzTopicId(String qzTopicId) {
        this.qzTopicId = qzTopicId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
