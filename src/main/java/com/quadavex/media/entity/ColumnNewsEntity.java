/*
 * Holds one news column: ids, level, title, creation time, its list of NewsItemEntity articles and
 * a moreVideo flag, on top of what NewsMultiItemEntity provides.
 */
package com.quadavex.media.entity;

import java.util.ArrayList;

/**
 * 栏目下新闻实体
 */
public class ColumnNewsEntity extends NewsMultiItemEntity {


    private int categoryId;
    private int id;

    private int newsColumnLevel2;
    private ArrayList<NewsItemEntity> articleList;
    private String newsColumnTitle;
    private String createTimeStr;

    /**
     * Boxed so that an unset value stays null, which getMoreVideo reports as -1.
     */
    private Integer moreVideo;

    public ArrayList<NewsItemEntity> getArticleList() {
        return articleList;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns -1 when moreVideo was never set and the stored value otherwise; for example, after
     * setMoreVideo(1) it returns 1.
     */
    public int getMoreVideo() {
        return moreVideo == null ? -1 : moreVideo;
    }

    public int getNewsColumnLevel2() {
        return newsColumnLevel2;
    }

    public String getNewsColumnTitle() {
        return newsColumnTitle;
    }

    public void setArticleList(ArrayList<NewsItemEntity> articleList) {
        this.articleList = articleList;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Boxes the int, so moreVideo cannot be cleared back to null through this setter.
     */
    public void setMoreVideo(int moreVideo) {
        this.moreVideo = moreVideo;
    }

    public void setNewsColumnLevel2(int newsColumnLevel2) {
        this.newsColumnLevel2 = newsColumnLevel2;
    }

    public void setNewsColumnTitle(String newsColumnTitle) {
        this.newsColumnTitle = newsColumnTitle;
    }
}
