/*
 * Holds a video type entry: an int id, a display name, and list-display and category type strings,
 * with plain accessors and no logic.
 */
package com.quadavex.media.entity;

public class NewsEntity {
    private int id;
    private String videoTypeName;
    /**
     * videoListType and videoCategoryType are free strings; this class checks them against no set
     * of allowed values.
     */
    private String videoListType;
    private String videoCategoryType;

    public int getId() {
        return id;
    }

    public String getVideoCategoryType() {
        return videoCategoryType;
    }

    public String getVideoListType() {
        return videoListType;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoCategoryType(String videoCategoryType) {
        this.videoCategoryType = videoCategoryType;
    }

    public void setVideoListType(String videoListType) {
        this.videoListType = videoListType;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
    }
}
