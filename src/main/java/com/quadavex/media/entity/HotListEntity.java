/*
 * Holds one entry of a hot list: an article title, cover picture, source, top-mark text and a
 * numeric id.
 */
package com.quadavex.media.entity;

public class HotListEntity {


    /**
     * articleCoverPicture : 封面图片地址
     * articleSource : 来源
     * articleTopMark : 置顶
     * articleTitle : 标题
     * id : 4
     */
    private int id;
    private String articleTitle;
    private String articleCoverPicture;
    private String articleSource;
    private String articleTopMark;

    /**
     * This is the only constructor, so every instance starts from a title. The id stays 0 and the
     * other strings stay null until their setters run.
     */
    public HotListEntity(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleCoverPicture() {
        return articleCoverPicture;
    }

    public void setArticleCoverPicture(String articleCoverPicture) {
        this.articleCoverPicture = articleCoverPicture;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleTopMark() {
        return articleTopMark;
    }

    public void setArticleTopMark(String articleTopMark) {
        this.articleTopMark = articleTopMark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
