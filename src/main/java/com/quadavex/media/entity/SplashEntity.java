/*
 * Carries one launch-screen advertisement: names, title, type id and name, link, advertiser,
 * display time, cover data and group picture strings. It also holds an article id, category name
 * and article list. Implementing Serializable lets it pass through Java serialization, for example
 * as an Intent extra, provided every object in its lists can be serialized too. Its
 * MultiItemEntity type is fixed at 0, so every instance maps to the same adapter layout. Getters
 * and setters pass fields through without conversion.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 闪屏页 启动页
 */
public class SplashEntity implements Serializable, MultiItemEntity {
    /**
     * advertisementCategoryId : 25
     * advertisementName : 广告名称1
     * advertisementTitle : 广告标题5
     * advertisementTypeId : 2
     * advertisementTypeName : 图组
     * advertisementUrl : 1
     * id : 5
     * showTime : 15
     */

    private String advertisementCategoryId;
    private String advertisementName;
    private String advertisementTitle;
    private String advertisementTypeId;
    private String advertisementTypeName;
    private String advertisementUrl;
    private String advertiserName;
    /**
     * id has no getter or setter in this class.
     */
    private int id;
    /**
     * showTime is a bare int with no range check here.
     */
    private int showTime;
    private String coverPicture;
    private String coverPictureShowType;
    /**
     * groupPicture and articleList are stored and returned by reference, not copied.
     */
    private List<String> groupPicture;
    //文件夹内文章类型
    private String articleId;
    /**
     * categoryName has neither getter nor setter here.
     */
    private String categoryName;
    private List<NewsItemEntity> articleList;

    public String getAdvertisementCategoryId() {
        return advertisementCategoryId;
    }

    public String getAdvertisementName() {
        return advertisementName;
    }

    public String getAdvertisementTitle() {
        return advertisementTitle;
    }

    public String getAdvertisementTypeId() {
        return advertisementTypeId;
    }

    public String getAdvertisementTypeName() {
        return advertisementTypeName;
    }

    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getArticleId() {
        return articleId;
    }

    public List<NewsItemEntity> getArticleList() {
        return articleList;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureShowType() {
        return coverPictureShowType;
    }

    public List<String> getGroupPicture() {
        return groupPicture;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setAdvertisementCategoryId(String advertisementCategoryId) {
        this.advertisementCategoryId = advertisementCategoryId;
    }

    public void setAdvertisementName(String advertisementName) {
        this.advertisementName = advertisementName;
    }

    public void setAdvertisementTitle(String advertisementTitle) {
        this.advertisementTitle = advertisementTitle;
    }

    public void setAdvertisementTypeId(String advertisementTypeId) {
        this.advertisementTypeId = advertisementTypeId;
    }

    public void setAdvertisementTypeName(String advertisementTypeName) {
        this.advertisementTypeName = advertisementTypeName;
    }

    public void setAdvertisementUrl(String advertisementUrl) {
        this.advertisementUrl = advertisementUrl;
    }

    public void setAdvertiserName(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleList(List<NewsItemEntity> articleList) {
        this.articleList = articleList;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureShowType(String coverPictureShowType) {
        this.coverPictureShowType = coverPictureShowType;
    }

    public void setGroupPicture(List<String> groupPicture) {
        this.groupPicture = groupPicture;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    @Override
    public int getItemType() {
        // The type never depends on the advertisement type fields; every splash item reports 0.
        return 0;
    }
}
