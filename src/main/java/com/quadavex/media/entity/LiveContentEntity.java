/*
 * Carries one entry of live content text with its source, a creation date string and two int ids,
 * as a plain mutable bean with no logic.
 */
package com.quadavex.media.entity;

/**
 * Only the implicit no-argument constructor exists, so the ids start at 0 and the strings at null
 * until their setters run. createDateStr is kept as text and never parsed here.
 */
public class LiveContentEntity {
    private int appLiveId;
    private String createDateStr;
    private int id;
    private String liveContent;
    private String liveContentSource;

    public int getAppLiveId() {
        return this.appLiveId;
    }

    public String getCreateDateStr() {
        return this.createDateStr;
    }

    public int getId() {
        return this.id;
    }

    public String getLiveContent() {
        return this.liveContent;
    }

    public String getLiveContentSource() {
        return this.liveContentSource;
    }

    public void setAppLiveId(int appLiveId) {
        this.appLiveId = appLiveId;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveContent(String liveContent) {
        this.liveContent = liveContent;
    }

    public void setLiveContentSource(String liveContentSource) {
        this.liveContentSource = liveContentSource;
    }
}
