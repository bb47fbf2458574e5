/*
 * Describes one live item for a multi-type list and picks its layout from whether an icon is
 * present. All state is plain fields set through setters, and the only derived value is the item
 * type.
 */
package com.quadavex.media.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveEntity implements MultiItemEntity {
    private String createDateStr;
    private int id;
    private String liveClassify;
    private String liveIcon;
    private String liveLink;
    private String liveSource;
    /**
     * Held as a String here, unlike the int liveStatus of LiveBroadcastEntity, so the two cannot
     * be compared directly.
     */
    private String liveStatus;
    private String liveSummary;
    private String liveTitle;

    public String getCreateDateStr() {
        return this.createDateStr;
    }

    public int getId() {
        return this.id;
    }

    @Override 
    public int getItemType() {
        // TextUtils.isEmpty treats both null and "" as empty. An item with no icon or a blank icon
        // string gets type 11, and one with any icon text gets 10. It reads through getLiveIcon
        // rather than the field, so a subclass that overrides that getter also changes the type.
        return !TextUtils.isEmpty(getLiveIcon()) ? 10 : 11;
    }

    public String getLiveClassify() {
        return this.liveClassify;
    }

    public String getLiveIcon() {
        return this.liveIcon;
    }

    public String getLiveLink() {
        return this.liveLink;
    }

    public String getLiveSource() {
        return this.liveSource;
    }

    public String getLiveStatus() {
        return this.liveStatus;
    }

    public String getLiveSummary() {
        return this.liveSummary;
    }

    public String getLiveTitle() {
        return this.liveTitle;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveClassify(String liveClassify) {
        this.liveClassify = liveClassify;
    }

    public void setLiveIcon(String liveIcon) {
        this.liveIcon = liveIcon;
    }

    public void setLiveLink(String liveLink) {
        this.liveLink = liveLink;
    }

    public void setLiveSource(String liveSource) {
        this.liveSource = liveSource;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveSummary(String liveSummary) {
        this.liveSummary = liveSummary;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }
}
