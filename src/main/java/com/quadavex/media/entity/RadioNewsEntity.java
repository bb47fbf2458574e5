/*
 * Holds one radio channel entry used both as a multi-type list row and as banner data. The
 * IBannerData methods return id, channelName as the title and channelIcon as the URL. banner nests
 * child entries of the same class. getItemType returns the stored itemType without derivation, so
 * it reads 0 until set.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RadioNewsEntity implements MultiItemEntity, IBannerData {
    private String channelProfile;
    /**
     * Child entries of the same class. Each has its own itemType, which also defaults to 0.
     */
    private List<RadioNewsEntity> banner;
    /**
     * The spelling channeDefaultScreen is shared by field and accessors. It differs from
     * RadioEntity's channelDefaultScreen, so the two classes do not share that property name.
     */
    private String channeDefaultScreen;
    private String channelIcon;
    private String channelName;
    private String channelStreamUrl;
    private int channelType;
    private String createDateStr;
    private int id;
    private int itemType;

    public List<RadioNewsEntity> getBanner() {
        return banner;
    }

    public String getChanneDefaultScreen() {
        return channeDefaultScreen;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelProfile() {
        return channelProfile;
    }

    public String getChannelStreamUrl() {
        return channelStreamUrl;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getTabId() {
        return id;
    }

    /**
     * There is no separate title field. Changing channelName changes the banner title.
     */
    @Override
    public String getTitle() {
        return channelName;
    }

    /**
     * Returns the icon, not channelStreamUrl, so banners show the channel icon.
     */
    @Override
    public String getUrl() {
        return channelIcon;
    }

    public void setBanner(List<RadioNewsEntity> banner) {
        this.banner = banner;
    }

    public void setChanneDefaultScreen(String channeDefaultScreen) {
        this.channeDefaultScreen = channeDefaultScreen;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelProfile(String channelProfile) {
        this.channelProfile = channelProfile;
    }

    public void setChannelStreamUrl(String channelStreamUrl) {
        this.channelStreamUrl = channelStreamUrl;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
