/*
 * Models one entry of a multi-type news list and also implements IBannerData. Most members are
 * plain fields with getters and setters. getItemType derives the row's view-type code from
 * articleListType, appNewsColumnDTO, topMarkStr and coverPictureShowType, unless an explicit
 * non-zero type was stored with setItemType. Several fields are themselves lists of
 * NewsItemEntity, so one entry can act as a section holding child items for banners, notices, head
 * text or a news column, plus a list of NewsFunctionalModules. getTitle, getUrl and getTabId map
 * the entity's own fields onto the IBannerData methods.
 */
package com.quadavex.media.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewsItemEntity implements MultiItemEntity, IBannerData {

    private int allowShare;
    private String articleAttribute;
    private String author;
    /**
     * Also returned by getUrl, so this single field doubles as the banner image.
     */
    private String articleCoverPicture;
    private String articleCoverPicture1;
    private String articleCoverPicture2;
    private String articleCoverPicture3;
    /**
     * Kept independently of articleCoverPicture1 to 3; setting either side does not update the
     * other.
     */
    private List<String> articleCoverPictureList;
    /**
     * getItemType compares this case-sensitively against "ad" and "newsColumn". Any other value,
     * including null, goes on to the top-mark and cover-type checks.
     */
    private String articleListType;
    private String articleSource;
    private String articleTitle;
    private String articleUrl;
    private int categoryId;
    private int contentModelId;
    private String coverPictureScaleFirst;
    /**
     * getItemType matches these exact strings: "big", "three", "more-list", "more-gongge",
     * "changtu", "wutu" and "default". Null, empty or any other value falls back to 13.
     */
    private String coverPictureShowType;
    private String diffDateTime;
    private String qzTypeCode;
    private String click;
    private int id;
    private int originalContent;
    private String title;
    /**
     * Any non-empty value makes getItemType return 5 before coverPictureShowType is looked at.
     */
    private String topMarkStr;
    private String updateTimeStr;
    private long qzTypeId;
    private String leaderHeadPortrait;
    private String leaderName;
    private String leaderPosition;
    private String lunbotuBackgroundColor;
    /**
     * getItemType reads this when articleListType is "newsColumn". Its getMoreVideo result then
     * picks between the video-column and news-column codes.
     */
    private ColumnNewsEntity appNewsColumnDTO;
    /**
     * These four lists hold nested NewsItemEntity objects, so a section entry carries its children
     * directly. Each child computes its own getItemType independently of its parent.
     */
    private List<NewsItemEntity> newsColumnList;
    private List<NewsItemEntity> bannerList;
    private List<NewsItemEntity> noticeList;
    private List<NewsItemEntity> headTextList;
    private List<NewsFunctionalModules> functionalModulesList;
    private String articleTopMark;
    private String thumbImage;
    private String topImage;
    private String categoryDataType;

    public int getAllowShare() {
        return allowShare;
    }

    public String getArticleAttribute() {
        return articleAttribute;
    }

    public String getAuthor() {
        return author;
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

    public String getArticleListType() {
        return articleListType;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public String getCoverPictureScaleFirst() {
        return coverPictureScaleFirst;
    }

    public String getCoverPictureShowType() {
        return coverPictureShowType;
    }

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public String getQzTypeCode() {
        return qzTypeCode;
    }

    public int getId() {
        return id;
    }

    public int getOriginalContent() {
        return originalContent;
    }

    @Override
    public String getTitle() {
        // Returns title whenever it is non-null, even if it is empty. Otherwise it returns
        // articleTitle, which may itself be null.
        return title != null ? title : getArticleTitle();
    }

    public String getTopMarkStr() {
        return topMarkStr;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public long getQzTypeId() {
        return qzTypeId;
    }

    public ColumnNewsEntity getAppNewsColumnDTO() {
        return appNewsColumnDTO;
    }

    @Override
    public int getItemType() {
        // A non-zero stored itemType wins over every derived rule. Because 0 is both the field
        // default and the signal to derive, setItemType(0) cannot force a type; it only restores
        // derivation.
        int itemType = this.itemType;
        if (itemType != 0) {
            return itemType;
        }
        // Checks run in a fixed order and the first match returns: an "ad" list type, then
        // "newsColumn", then a top mark, then the cover type. For example, a "newsColumn" item
        // that also has a topMarkStr still gets 4 or 6, not 5.
        if (articleListType != null && articleListType.equals("ad")) {
            // Returns 16, the same code as TYPE_LONG_PICTURE and the "changtu" case, so ads and
            // long-picture items share one view type.
            return 16;
        }
        if (articleListType != null && articleListType.equals("newsColumn")) {
            // getMoreVideo() equal to 0 gives 4 (TYPE_VIDEO_COLUMN); any other value gives 6
            // (TYPE_NEWS_COLUMN).
            return appNewsColumnDTO.getMoreVideo() == 0 ? 4 : 6;
        }
        if (!TextUtils.isEmpty(topMarkStr)) {
            return 5;
        }
        // A null or empty coverPictureShowType gives 13, the same result as "wutu" and the switch
        // default.
        if (TextUtils.isEmpty(coverPictureShowType)) {
            return 13;
        }
        // Example: articleListType "article", topMarkStr null and coverPictureShowType "three"
        // pass every earlier check and reach this switch, which returns 11. "Three" with a capital
        // letter would hit default and return 13.
        switch (coverPictureShowType) {
            case "big":
                return 12;
            case "three":
                return 11;
            case "more-list":
                return 14;
            case "more-gongge":
                return 15;
            case "changtu":
                return 16;
            case "wutu":
                return 13;
            case "default":
                return 10;
            default:
                return 13;
        }
    }

    public List<NewsItemEntity> getNewsColumnList() {
        return newsColumnList;
    }

    public List<NewsItemEntity> getHeadTextList() {
        return headTextList;
    }

    public List<NewsFunctionalModules> getFunctionalModulesList() {
        return functionalModulesList;
    }

    public List<NewsItemEntity> getBannerList() {
        return bannerList;
    }

    public String getLeaderHeadPortrait() {
        return leaderHeadPortrait;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderPosition() {
        return leaderPosition;
    }

    public String getLunbotuBackgroundColor() {
        return lunbotuBackgroundColor;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getTopImage() {
        return topImage;
    }

    public String getArticleTopMark() {
        return articleTopMark;
    }

    public String getCategoryDataType() {
        return categoryDataType;
    }

    public List<NewsItemEntity> getNoticeList() {
        return noticeList;
    }

    /**
     * Defaults to 0, meaning no explicit type; getItemType derives a code only while this is 0.
     */
    private int itemType;
    /**
     * getItemType's derivation never produces 100, 1, 2, 3, 7 or 8; its branches return only 4, 5,
     * 6 and 10 to 16. Items of those other types get their code only through setItemType.
     */
    public static final int TYPE_TITLE = 100;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_BULLETIN = 2;
    public static final int TYPE_FUNCTION_MODULES = 3;
    public static final int TYPE_VIDEO_COLUMN = 4;
    public static final int TYPE_TOP_MARK = 5;
    public static final int TYPE_NEWS_COLUMN = 6;
    public static final int TYPE_POLITICAL_PEOPLE = 7;
    public static final int TYPE_HEAD_TEXT = 8;
    public static final int TYPE_DEFAULT = 10;
    public static final int TYPE_THREE_PICTURES = 11;
    public static final int TYPE_BIG_PICTURE = 12;
    public static final int TYPE_NO_PICTURE = 13;
    public static final int TYPE_MORE_LIST = 14;
    public static final int TYPE_MORE_GRID = 15;
    public static final int TYPE_LONG_PICTURE = 16;

    public void setAllowShare(int allowShare) {
        this.allowShare = allowShare;
    }

    public void setArticleAttribute(String articleAttribute) {
        this.articleAttribute = articleAttribute;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public void setArticleCoverPictureList(List<String> articleCoverPictureList) {
        this.articleCoverPictureList = articleCoverPictureList;
    }

    public void setArticleListType(String articleListType) {
        this.articleListType = articleListType;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentModelId(int contentModelId) {
        this.contentModelId = contentModelId;
    }

    public void setCoverPictureScaleFirst(String coverPictureScaleFirst) {
        this.coverPictureScaleFirst = coverPictureScaleFirst;
    }

    public void setCoverPictureShowType(String coverPictureShowType) {
        this.coverPictureShowType = coverPictureShowType;
    }

    public void setDiffDateTime(String diffDateTime) {
        this.diffDateTime = diffDateTime;
    }

    public void setQzTypeCode(String qzTypeCode) {
        this.qzTypeCode = qzTypeCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginalContent(int originalContent) {
        this.originalContent = originalContent;
    }

    public void setTopMarkStr(String topMarkStr) {
        this.topMarkStr = topMarkStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public void setQzTypeId(long qzTypeId) {
        this.qzTypeId = qzTypeId;
    }

    public void setAppNewsColumnDTO(ColumnNewsEntity appNewsColumnDTO) {
        this.appNewsColumnDTO = appNewsColumnDTO;
    }

    /**
     * Any non-zero value stored here overrides all of the derivation in getItemType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setFunctionalModulesList(List<NewsFunctionalModules> functionalModulesList) {
        this.functionalModulesList = functionalModulesList;
    }

    public void setNewsColumnList(List<NewsItemEntity> newsColumnList) {
        this.newsColumnList = newsColumnList;
    }

    public void setBannerList(List<NewsItemEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public void setNoticeList(List<NewsItemEntity> noticeList) {
        this.noticeList = noticeList;
    }

    public void setHeadTextList(List<NewsItemEntity> headTextList) {
        this.headTextList = headTextList;
    }

    public void setLeaderHeadPortrait(String leaderHeadPortrait) {
        this.leaderHeadPortrait = leaderHeadPortrait;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLeaderPosition(String leaderPosition) {
        this.leaderPosition = leaderPosition;
    }

    public void setLunbotuBackgroundColor(String lunbotuBackgroundColor) {
        this.lunbotuBackgroundColor = lunbotuBackgroundColor;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public void setArticleTopMark(String articleTopMark) {
        this.articleTopMark = articleTopMark;
    }

    public void setCategoryDataType(String categoryDataType) {
        this.categoryDataType = categoryDataType;
    }

    @Override
    public String getUrl() {
        // Supplies the main cover picture as the banner image URL. The numbered cover fields and
        // articleCoverPictureList are not consulted.
        return articleCoverPicture;
    }

    @Override
    public int getTabId() {
        // Uses the article id as the banner's tab id.
        return getId();
    }
}
