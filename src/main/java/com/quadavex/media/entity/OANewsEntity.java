/*
 * Holds one article row for a multi-type list adapter and also serves as banner data. The
 * IBannerData methods return id, title and thumbImage. getItemType chooses the row layout in two
 * ways. An explicitly stored itemType takes priority. Otherwise the layout is derived from the
 * coverPictureShowType string, and for "default" also from whether articleCoverPictureList has
 * entries. The nested bannerList and classifyList let a single instance carry child entries for
 * rows built from several items.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OANewsEntity implements MultiItemEntity, IBannerData {

    /**
     * Constants 1 to 4 are only ever returned when set through setItemType. Constants 10 to 16 are
     * the ones getItemType derives from coverPictureShowType.
     */
    public final static int TYPE_BANNER = 1;
    public final static int TYPE_CLASSIFY = 2;
    public final static int TYPE_SUBSCRIPTIONS = 3;
    public final static int TYPE_TITLE = 4;
    public final static int TYPE_DEFAULT = 10;
    public final static int TYPE_THREE_PICTURES = 11;
    public final static int TYPE_BIG_PICTURE = 12;
    public final static int TYPE_NO_PICTURE = 13;
    public final static int TYPE_MORE_LIST = 14;
    public final static int TYPE_MORE_GRID = 15;
    public final static int TYPE_LONG_PICTURE = 16;


    /**
     * Zero means unset, and getItemType then derives the type. Any non-zero value is returned
     * unchanged.
     */
    private int itemType;
    //文章封面图片类型
    private String coverPictureShowType;
    /**
     * Child entries of the same class, so each one computes its own getItemType.
     */
    private List<OANewsEntity> bannerList;
    //是否接收虚拟点击数
    private int virtualClick;
    //是否展示文章封面图片
    private int showCoverPic;
    private String digest;
    private String praiseType;
    private String diffDateTime;
    /**
     * Also returned by getTabId, so it identifies the banner entry.
     */
    private int id;

    //更新时间
    private String updateTimeStr;

    //标题
    private String title;

    //封面
    private String thumbImage;

    //文章地址
    private String articleUrl;

    //文章内容
    private String content;

    private int officialAccountsId;

    private String favoriteType;
    private int articleId;
    /**
     * getItemType only checks this list for null or zero size, and only when coverPictureShowType
     * is "default".
     */
    private List<String> articleCoverPictureList;
    private String praiseCount;
    private String author;//文章作者
    private int contentModelId;//文章内容模块ID
    private List<OAEntity> classifyList;

    public List<String> getArticleCoverPictureList() {
        return articleCoverPictureList;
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

    public List<OANewsEntity> getBannerList() {
        return bannerList;
    }

    public List<OAEntity> getClassifyList() {
        return classifyList;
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

    public String getDiffDateTime() {
        return diffDateTime;
    }

    public String getDigest() {
        return digest;
    }

    public String getFavoriteType() {
        return favoriteType;
    }

    public int getId() {
        return id;
    }

    /**
     * Example: with itemType 0 and "default" plus a list of 3 pictures, the result is TYPE_DEFAULT
     * (10). With "default" and a null or empty list, the result is TYPE_NO_PICTURE (13).
     */
    @Override
    public int getItemType() {
        // An explicit type wins even if it contradicts coverPictureShowType.
        if(itemType!=0){
            return itemType;
        }
        // A null value skips every string check and ends at TYPE_NO_PICTURE.
        if(getCoverPictureShowType()!=null){
            // An empty show type is treated the same as "wutu": no picture.
            if(getCoverPictureShowType().equals("")){
                return TYPE_NO_PICTURE;
            }
            if(getCoverPictureShowType().equals("default")){
                // A null list and an empty list both fall back to the no-picture layout. Cover
                // images are never shown with nothing to show.
                if(getArticleCoverPictureList()!=null&&getArticleCoverPictureList().size()!=0){
                    return TYPE_DEFAULT;
                }else{
                    return TYPE_NO_PICTURE;
                }
            }
            if(getCoverPictureShowType().equals("three")){
                return TYPE_THREE_PICTURES;
            }
            if(getCoverPictureShowType().equals("big")){
                return TYPE_BIG_PICTURE;
            }
            if(getCoverPictureShowType().equals("wutu")){
                return TYPE_NO_PICTURE;
            }
            if(getCoverPictureShowType().equals("more-list")){
                return TYPE_MORE_LIST;
            }
            if(getCoverPictureShowType().equals("more-gongge")){
                return TYPE_MORE_GRID;
            }
            if(getCoverPictureShowType().equals("changtu")){
                return TYPE_LONG_PICTURE;
            }
        }
        // Reached for null or any unmatched string. Matching is exact and case-sensitive, so
        // "Three" also ends here with 13.
        return TYPE_NO_PICTURE;
    }

    public int getOfficialAccountsId() {
        return officialAccountsId;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getPraiseType() {
        return praiseType;
    }

    public int getShowCoverPic() {
        return showCoverPic;
    }

    /**
     * Returns id, not articleId or officialAccountsId.
     */
    @Override
    public int getTabId() {
        return id;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    /**
     * Returns the cover image thumbImage, not articleUrl, so banners show the cover picture.
     */
    @Override
    public String getUrl() {
        return thumbImage;
    }

    public int getVirtualClick() {
        return virtualClick;
    }

    public void setArticleCoverPictureList(List<String> articleCoverPictureList) {
        this.articleCoverPictureList = articleCoverPictureList;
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

    public void setBannerList(List<OANewsEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public void setClassifyList(List<OAEntity> classifyList) {
        this.classifyList = classifyList;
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

    public void setDiffDateTime(String diffDateTime) {
        this.diffDateTime = diffDateTime;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setFavoriteType(String favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Setting 0 switches getItemType back to deriving the type from coverPictureShowType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOfficialAccountsId(int officialAccountsId) {
        this.officialAccountsId = officialAccountsId;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraiseType(String praiseType) {
        this.praiseType = praiseType;
    }

    public void setShowCoverPic(int showCoverPic) {
        this.showCoverPic = showCoverPic;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public void setVirtualClick(int virtualClick) {
        this.virtualClick = virtualClick;
    }
}
