/*
 * Holds one channel entry for a multi-type list. It carries names, icon, default screen, two
 * stream URLs, referer, auth flag, share link, expiry time and poster. getItemType returns the
 * stored itemType, which is 0 until setItemType is called. allowReport is the only boxed field,
 * and getAllowReport turns its absence into -1 so callers always receive an int.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RadioEntity implements MultiItemEntity {

    private int itemType;
    private String channelDefaultScreen;
    private String channelIcon;
    private String channelName;
    private String channelReferer;
    private String channelStreamUrl;
    /**
     * A second stream URL stored beside channelStreamUrl. Nothing in this class chooses between
     * the two.
     */
    private String channelStreamUrlTouPing;
    private int channelType;
    private int id;
    /**
     * Primitive int, 0 when unset. This class does not interpret it.
     */
    private int needAuth;
    private String shareArticleUrl;
    /**
     * Primitive long, 0 when unset. This class never compares it with the current time.
     */
    private long streamUrlExpiredTimeLong;

    /**
     * Boxed so that an absent value is distinguishable from 0.
     */
    private Integer allowReport;
    private String posterUrl;

    //未下发时返回-1
    public int getAllowReport() {
        // Example: null gives -1, 0 gives 0, 1 gives 1. A delivered -1 cannot be told apart from
        // absence.
        if(allowReport!=null){
            return allowReport;
        }
        return -1;
    }

    public String getChannelDefaultScreen() {
        return channelDefaultScreen;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelReferer() {
        return channelReferer;
    }

    public String getChannelStreamUrl() {
        return channelStreamUrl;
    }

    public String getChannelStreamUrlTouPing() {
        return channelStreamUrlTouPing;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getNeedAuth() {
        return needAuth;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getShareArticleUrl() {
        return shareArticleUrl;
    }

    public long getStreamUrlExpiredTimeLong() {
        return streamUrlExpiredTimeLong;
    }

    public void setChannelDefaultScreen(String channelDefaultScreen) {
        this.channelDefaultScreen = channelDefaultScreen;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelReferer(String channelReferer) {
        this.channelReferer = channelReferer;
    }

    public void setChannelStreamUrl(String channelStreamUrl) {
        this.channelStreamUrl = channelStreamUrl;
    }

    public void setChannelStreamUrlTouPing(String channelStreamUrlTouPing) {
        this.channelStreamUrlTouPing = channelStreamUrlTouPing;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNeedAuth(int needAuth) {
        this.needAuth = needAuth;
    }

    public void setShareArticleUrl(String shareArticleUrl) {
        this.shareArticleUrl = shareArticleUrl;
    }

    public void setStreamUrlExpiredTimeLong(long streamUrlExpiredTimeLong) {
        this.streamUrlExpiredTimeLong = streamUrlExpiredTimeLong;
    }
}
