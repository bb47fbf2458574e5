/*
 * Bundles a page's poster link, share link, header picture strings and an ordered section list.
 * The lists are the same objects callers pass in, so their order and contents are exactly what was
 * set.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * 专题页头尾数据实体类
 */
public class SubjectDataEntity {
    /**
     * sectionList : [{"id":3,"sectionName":"345","sectionType":1},{"id":7,"sectionName":"6","sectionType":3},{"id":8,"sectionName":"偶","sectionType":1},{"id":9,"sectionName":"EEDWWWWWWWWWW","sectionType":2}]
     */

    private String posterUrl;
    private String shareArticleUrl;
    private List<String> headPictureList;
    //排序全部放到这里 包括子实体 item
    private List<SubjectEntity> sectionList;

    public List<String> getHeadPictureList() {
        return headPictureList;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public List<SubjectEntity> getSectionList() {
        return sectionList;
    }

    public String getShareArticleUrl() {
        return shareArticleUrl;
    }

    public void setHeadPictureList(List<String> headPictureList) {
        this.headPictureList = headPictureList;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setSectionList(List<SubjectEntity> sectionList) {
        this.sectionList = sectionList;
    }

    public void setShareArticleUrl(String shareArticleUrl) {
        this.shareArticleUrl = shareArticleUrl;
    }

}
