/*
 * Has setters and no constructor, so each page is filled field by field after creation.
 */
package com.quadavex.media.entity;

/**
 * One banner page of an event detail screen: image url and title.
 */
public class DataBean {

    private String imageUrl;
    /**
     * Public, with a setter but no getter, so it is read directly.
     */
    public String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
