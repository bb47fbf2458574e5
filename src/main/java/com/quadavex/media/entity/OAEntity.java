/*
 * Holds one entry whose display fields (two drawable ints, a cover and a checked flag) sit
 * alongside record fields such as names, type data, counts, a share URL and a list of OANewsEntity
 * articles. It is a plain mutable data holder with a getter and setter per field and no logic. It
 * implements Serializable, so an instance and its article list can be written out with Java object
 * serialization.
 */
package com.quadavex.media.entity;

import java.io.Serializable;
import java.util.List;

public class OAEntity implements Serializable {

    private int drawable;//栏目icon
    /**
     * Nothing here chooses between drawable and drawableSelect, and isCheck is stored
     * independently of both, so pairing them is left to callers.
     */
    private int drawableSelect;
    private String cover;//封面图
    /**
     * Mutable selection state that starts false and is serialized along with the other fields.
     */
    private boolean isCheck;

    private int type;
    private int id;
    private String name;
    private String typeName;
    private String state;
    private String typeCover;
    private int typeId;
    private int fansCount;
    private int articleCount;
    private int recommendStatus;
    /**
     * Counts come in two forms: fansCount and articleCount are ints, while subscriptionCount is a
     * String that is not derived from them.
     */
    private String subscriptionCount;
    private String crateTimeStr;
    private String shareArticleUrl;
    private int subscriptFlag;

    /**
     * Serializing an OAEntity also serializes this list. Both the list object and each
     * OANewsEntity element must be serializable, or writing fails with NotSerializableException.
     */
    private List<OANewsEntity> articleList;


    public int getSubscriptFlag() {
        return subscriptFlag;
    }

    public void setSubscriptFlag(int subscriptFlag) {
        this.subscriptFlag = subscriptFlag;
    }

    public String getShareArticleUrl() {
        return shareArticleUrl;
    }

    public void setShareArticleUrl(String shareArticleUrl) {
        this.shareArticleUrl = shareArticleUrl;
    }

    public String getSubscriptionCount() {
        return subscriptionCount;
    }

    public void setSubscriptionCount(String subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    public String getCrateTimeStr() {
        return crateTimeStr;
    }

    public void setCrateTimeStr(String crateTimeStr) {
        this.crateTimeStr = crateTimeStr;
    }

    public int getDrawableSelect() {
        return drawableSelect;
    }

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(int recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setDrawableSelect(int drawableSelect) {
        this.drawableSelect = drawableSelect;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        // The accessors are named isCheck and setCheck after the flag rather than after the field,
        // and this setter writes the field directly.
        isCheck = check;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTypeCover() {
        return typeCover;
    }

    public void setTypeCover(String typeCover) {
        this.typeCover = typeCover;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public List<OANewsEntity> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<OANewsEntity> articleList) {
        this.articleList = articleList;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }
}
