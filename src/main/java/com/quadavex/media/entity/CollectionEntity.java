/*
 * Holds one favorited item: ids, source, title, link, cover images and favorite time, for display
 * in a multi-type list. Its one piece of logic is getItemType. That method maps the
 * coverPictureShowType string to one of the TYPE_ constants, and for the "default" value it also
 * looks at the size of articleCoverPictureList. A BaseRecyclerViewAdapterHelper list adapter uses
 * that constant to choose a row layout. Every other method reads or writes a single field;
 * allowShare and originalContent have getters but no setters in this class.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CollectionEntity implements MultiItemEntity, Serializable {
    /**
     * TYPE_TITLE holds 100 and is never returned by getItemType, which only yields 10 through 16.
     */
    public static final int TYPE_TITLE = 100;
    /**
     * Row types 10 through 16 are the values getItemType can return, each reached from one or more
     * coverPictureShowType values.
     */
    public static final int TYPE_DEFAULT = 10;
    public static final int TYPE_THREE_PICTURES = 11;
    public static final int TYPE_BIG_PICTURE = 12;
    public static final int TYPE_NO_PICTURE = 13;
    public static final int TYPE_MORE_LIST = 14;
    public static final int TYPE_MORE_GRID = 15;
    public static final int TYPE_LONG_PICTURE = 16;

    private int id;
    private int articleId;//收藏文章主键
    private String favoriteRecordSource;//收藏来源
    private int allowShare;//0允许分享、1不允许分享
    private String articleUrl;//文章链接
    /**
     * qzTypeId is a long, while the other ids here are int.
     */
    private long qzTypeId;//轻周刊类型id
    private String favoriteRecordTitle;//标题（默认为当前文章标题）
    private int originalContent;
    private String coverPictureShowType;
    private String articleCoverPicture;// 封面
    /**
     * getItemType consults only this list, not articleCoverPicture or the numbered cover fields,
     * and only for the "default" show type.
     */
    private List<String> articleCoverPictureList;// 封面
    private String articleSource;//收藏文章来源
    private String coverPicture;
    private String articleCoverPicture1;
    private String articleCoverPicture2;
    private String articleCoverPicture3;
    private String favoriteRecordDateTimeStr;//收藏时间字符串
    private String qzTypeCode;//轻周刊类型
    private int contentModelId;//内容管理id
    private int favoriteSourceId;//收藏来源id

    public int getAllowShare() {
        return allowShare;
    }

    public String getArticleCoverPicture() {
        return articleCoverPicture;
    }

    public String getArticleCoverPicture1() {
        return articleCoverPicture1;
    }

    public String getArticleCoverPicture2() {
        return articleCoverPicture2;
    }

    public String getArticleCoverPicture3() {
        return articleCoverPicture3;
    }

    public List<String> getArticleCoverPictureList() {
        return articleCoverPictureList;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureShowType() {
        return coverPictureShowType;
    }

    public String getFavoriteRecordDateTimeStr() {
        return favoriteRecordDateTimeStr;
    }

    public String getFavoriteRecordSource() {
        return favoriteRecordSource;
    }

    public String getFavoriteRecordTitle() {
        return favoriteRecordTitle;
    }

    public int getFavoriteSourceId() {
        return favoriteSourceId;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Reads the value through the getter, then tests it against the known values in order with
        // case-sensitive equals.
        String coverPictureShowType = getCoverPictureShowType();
        if (coverPictureShowType != null) {
            // An empty string is treated like a missing value and gives TYPE_DEFAULT (10).
            if (coverPictureShowType.equals("")) {
                return TYPE_DEFAULT;
            } else if (coverPictureShowType.equals("default")) {
                // For "default", a null or empty list gives TYPE_NO_PICTURE (13), and a list with
                // at least one entry gives TYPE_DEFAULT (10) whatever the entries contain; for
                // example, a list holding one empty string still gives 10.
                if (articleCoverPictureList == null || articleCoverPictureList.size() == 0) {
                    return TYPE_NO_PICTURE;
                } else {
                    return TYPE_DEFAULT;

                }
            } else if (coverPictureShowType.equals("three")) {
                return TYPE_THREE_PICTURES;
            } else if (coverPictureShowType.equals("big")) {
                return TYPE_BIG_PICTURE;
            } else if (coverPictureShowType.equals("wutu")) {
                return TYPE_NO_PICTURE;
            } else if (coverPictureShowType.equals("more-list")) {
                return TYPE_MORE_LIST;
            } else if (coverPictureShowType.equals("more-gongge")) {
                return TYPE_MORE_GRID;
            } else if (coverPictureShowType.equals("changtu")) {
                return TYPE_LONG_PICTURE;
            }
            // Any other non-empty string falls through to TYPE_NO_PICTURE (13); because matching
            // is case-sensitive, "Big" or "three " with a trailing space also land here.
            return TYPE_NO_PICTURE;
        }
        // A null show type gives TYPE_DEFAULT (10), the same as an empty string and unlike unknown
        // values, which give 13.
        return TYPE_DEFAULT;
    }

    public int getOriginalContent() {
        return originalContent;
    }

    public String getQzTypeCode() {
        return qzTypeCode;
    }

    public long getQzTypeId() {
        return qzTypeId;
    }

    public void setArticleCoverPicture(String articleCoverPicture) {
        this.articleCoverPicture = articleCoverPicture;
    }

    public void setArticleCoverPicture1(String articleCoverPicture1) {
        this.articleCoverPicture1 = articleCoverPicture1;
    }

    public void setArticleCoverPicture2(String articleCoverPicture2) {
        this.articleCoverPicture2 = articleCoverPicture2;
    }

    public void setArticleCoverPicture3(String articleCoverPicture3) {
        this.articleCoverPicture3 = articleCoverPicture3;
    }

    /**
     * Stores the caller's list reference, so later changes to that list change what getItemType
     * returns for "default".
     */
    public void setArticleCoverPictureList(List<String> articleCoverPictureList) {
        this.articleCoverPictureList = articleCoverPictureList;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setContentModelId(int contentModelId) {
        this.contentModelId = contentModelId;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureShowType(String coverPictureShowType) {
        this.coverPictureShowType = coverPictureShowType;
    }

    public void setFavoriteRecordDateTimeStr(String favoriteRecordDateTimeStr) {
        this.favoriteRecordDateTimeStr = favoriteRecordDateTimeStr;
    }

    public void setFavoriteRecordSource(String favoriteRecordSource) {
        this.favoriteRecordSource = favoriteRecordSource;
    }

    public void setFavoriteRecordTitle(String favoriteRecordTitle) {
        this.favoriteRecordTitle = favoriteRecordTitle;
    }

    public void setFavoriteSourceId(int favoriteSourceId) {
        this.favoriteSourceId = favoriteSourceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQzTypeCode(String qzTypeCode) {
        this.qzTypeCode = qzTypeCode;
    }

    public void setQzTypeId(long qzTypeId) {
        this.qzTypeId = qzTypeId;
    }
}
