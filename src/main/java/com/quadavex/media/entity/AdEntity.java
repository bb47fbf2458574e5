/*
 * Getter-only holder of one category block as the server returns it. Nothing here checks or
 * normalizes categoryDataType.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * One home-page category with its articles. categoryDataType tells how the list shows it
 * ("articleColumn", "vertical" or plain rows).
 */
public class AdEntity {

    private int categoryId;
    private String categoryName;
    private String categoryDataType;
    /**
     * Has no initializer, so it stays null when the response leaves it out.
     */
    private List<NewsItemEntity> articleList;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryDataType() {
        return categoryDataType;
    }

    public List<NewsItemEntity> getArticleList() {
        return articleList;
    }
}
