/*
 * Collects the fields of one user submission as five independent strings: title, text content,
 * image, phone number and video. There is no validation or conversion.
 */
package com.quadavex.media.entity;

public class RequestContributeEntity {

    private String title;//标题
    private String publicationContent;//内容
    /**
     * A single string. This class does not split or join several images.
     */
    private String publicationImage;//图片
    private String publicationUserPhone;//手机号码
    /**
     * Stored the same way as publicationImage, with no check of its value.
     */
    private String publicationVideo;

    public String getPublicationContent() {
        return publicationContent;
    }

    public String getPublicationImage() {
        return publicationImage;
    }

    public String getPublicationUserPhone() {
        return publicationUserPhone;
    }

    public String getPublicationVideo() {
        return publicationVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setPublicationContent(String publicationContent) {
        this.publicationContent = publicationContent;
    }

    public void setPublicationImage(String publicationImage) {
        this.publicationImage = publicationImage;
    }

    public void setPublicationUserPhone(String publicationUserPhone) {
        this.publicationUserPhone = publicationUserPhone;
    }

    public void setPublicationVideo(String publicationVideo) {
        this.publicationVideo = publicationVideo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
