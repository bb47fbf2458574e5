/*
 * Carries one list item's article data: ids, title texts, author, category, cover data, a publish
 * time in two forms and four per-platform show flags. It also reports a layout type for a
 * multi-type adapter. The only logic is getItemType, which picks 13 when no cover pictures are set
 * and 10 otherwise. Every other member stores or returns a field unchanged.
 */
package com.quadavex.media.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页所有数据类源
 */
public class SearchEntity implements MultiItemEntity {
    /**
     * Only a getter exists for allowShare; no method in this class writes it.
     */
    private int allowShare;
    private int articleId;
    private String articleUrl;
    private String author;
    private int categoryId;
    private String categoryName;
    private String content;
    private int contentModelId;
    private String coverPictureShowType;
    private String coverPictures;
    private String leaderTitle;
    /**
     * Like allowShare, originalContent has a getter but no setter here.
     */
    private int originalContent;
    /**
     * publishDate and publishDateStr are independent; setting one never updates the other, so they
     * can disagree.
     */
    private long publishDate;
    private String publishDateStr;
    /**
     * The show flags are strings rather than booleans, and this class never reads them itself.
     */
    private String showInApp;
    private String showInMini;
    private String showInPc;
    private String showInWap;
    private String subTitle;
    private String summary;
    private String title;

    public int getAllowShare() {
        return allowShare;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getAuthor() {
        return author;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getCoverPictureShowType() {
        return coverPictureShowType;
    }

    public String getCoverPictures() {
        return coverPictures;
    }

    /**
     * Recomputed from coverPictures on every call, so a later setCoverPictures changes the type
     * the adapter sees the next time it asks.
     */
    @Override
    public int getItemType() {
        // TextUtils.isEmpty counts both null and "" as empty, so either returns 13; a value made
        // only of spaces is not empty and returns 10.
        if (TextUtils.isEmpty(getCoverPictures())) {
            //没有封面 就是 无封面类型
            return 13;
        }
        // Any non-empty cover string, e.g. "a.jpg", lands here; its contents are never inspected.
        return 10;
    }

    public String getLeaderTitle() {
        return leaderTitle;
    }

    public int getOriginalContent() {
        return originalContent;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getPublishDateStr() {
        return publishDateStr;
    }

    public String getShowInApp() {
        return showInApp;
    }

    public String getShowInMini() {
        return showInMini;
    }

    public String getShowInPc() {
        return showInPc;
    }

    public String getShowInWap() {
        return showInWap;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentModelId(int contentModelId) {
        this.contentModelId = contentModelId;
    }

    public void setCoverPictureShowType(String coverPictureShowType) {
        this.coverPictureShowType = coverPictureShowType;
    }

    /**
     * Because getItemType reads this field, changing it can switch the item between types 10 and
     * 13.
     */
    public void setCoverPictures(String coverPictures) {
        this.coverPictures = coverPictures;
    }

    public void setLeaderTitle(String leaderTitle) {
        this.leaderTitle = leaderTitle;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishDateStr(String publishDateStr) {
        this.publishDateStr = publishDateStr;
    }

    public void setShowInApp(String showInApp) {
        this.showInApp = showInApp;
    }

    public void setShowInMini(String showInMini) {
        this.showInMini = showInMini;
    }

    public void setShowInPc(String showInPc) {
        this.showInPc = showInPc;
    }

    public void setShowInWap(String showInWap) {
        this.showInWap = showInWap;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
