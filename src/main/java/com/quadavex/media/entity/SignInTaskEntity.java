/*
 * Describes one row in a list that mixes sign-in and task entries. A row holds a title, an icon
 * string, points per completion, a completion count and a total, plus a layout type that the
 * multi-type adapter reads through getItemType. Only setItemType sets that layout type; neither
 * constructor does.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 签到 任务 实体类
 */
public class SignInTaskEntity implements MultiItemEntity {
    /**
     * completionTimes : 2
     * totalDegree : 10
     * <p>
     * "id": 1,
     * "titleName": "评论任务",
     * "url": null,
     * "titleIcon": null,
     * "singleIntegral": 1,
     * "completionTimes": 3,
     * "totalDegree": 15,
     * "delFlag": 0,
     * "saasId": null,
     */
    private int id;
    private String titleName;
    private String titleIcon;
    private int singleIntegral;
    /**
     * completionTimes and totalDegree are stored independently; nothing here checks one against
     * the other or computes progress from them.
     */
    private int completionTimes;
    private int totalDegree;
    //type 0 签到 1 任务
    private int ItemType;

    /**
     * Leaves every field at its default: null strings and 0 ints, including item type 0.
     */
    public SignInTaskEntity() {


    }

    public int getCompletionTimes() {
        return completionTimes;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }

    public int getSingleIntegral() {
        return singleIntegral;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getTotalDegree() {
        return totalDegree;
    }

    public void setCompletionTimes(int completionTimes) {
        this.completionTimes = completionTimes;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public void setSingleIntegral(int singleIntegral) {
        this.singleIntegral = singleIntegral;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setTotalDegree(int totalDegree) {
        this.totalDegree = totalDegree;
    }

    /**
     * Fills the five display fields only, leaving id and ItemType at 0, so the row reports type 0
     * until setItemType changes it.
     */
    public SignInTaskEntity(String titleName, String titleIcon, int singleIntegral, int completionTimes, int totalDegree) {
        this.titleName = titleName;
        this.titleIcon = titleIcon;
        this.singleIntegral = singleIntegral;
        this.completionTimes = completionTimes;
        this.totalDegree = totalDegree;
    }
}
