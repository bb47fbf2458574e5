/*
 * Holds one item's text fields and cover image so it can be shown through IBannerData.
 * GdActiveItemEntity keeps one of these as its data and chooses TYPE_NO_COVER or TYPE_WITH_COVER
 * from whether mCoverImg is empty. Every field is a String filled by setters that do no checks, so
 * any getter may return null.
 */
package com.quadavex.media.entity.district;

import com.quadavex.media.entity.IBannerData;

public class GdActiveItemDataEntity implements IBannerData {

    /**
     * channelName，栏目名
     * createtime，发布时间
     * id，id
     * publishTime，发布时间
     * sourceName，发文单位
     * title，标题
     * url，详情链接
     * userName，发布人
     */

    private String channelName;
    private String createtime;
    private String id;
    private String publishTime;
    private String sourceName;
    private String title;
    private String url;
    private String userName;
    /**
     * Cover image address, and the only field GdActiveItemEntity.getItemType reads, where null and
     * empty both count as no cover.
     */
    private String mCoverImg;

    public String getChannelName() {
        return channelName;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Only this getter and setDetailUrl touch the url field.
     */
    public String getDetailUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    // 轮播图片地址取封面图，详情链接见 getDetailUrl()
    @Override
    public String getUrl() {
        return mCoverImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDetailUrl(String url) {
        this.url = url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    /**
     * Fixed at 0 for every instance, whatever the other fields hold.
     */
    @Override
    public int getTabId() {
        return 0;
    }
}
