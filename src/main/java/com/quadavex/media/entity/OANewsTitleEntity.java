/*
 * Pairs one account's header data (name, cover, article and fan counts, subscription flag) with
 * its list of OANewsEntity articles. It is a list item whose type is just the stored itemType,
 * with no derivation. Until setItemType is called that type is 0. Implements Serializable; all of
 * its own non-list fields are ints or Strings.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class OANewsTitleEntity implements MultiItemEntity, Serializable {
    private int itemType;

    private int appUserId;//应用用户 ID
    private int articleCount;//文章数
    private String cover;//封面
    private String creationDateStr;//创建时间
    /**
     * Field and accessors share the spelling delFalg. Renaming any of them changes the bean
     * property name.
     */
    private int delFalg;//是否删除
    private int fansCount;
    private int id;
    private String name;
    private int officialAccountsId;
    private int subscriptFlag;//是否订阅号

    /**
     * Each article keeps its own getItemType logic, independent of this header's itemType.
     */
    private List<OANewsEntity> articleList;

    public int getAppUserId() {
        return appUserId;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public List<OANewsEntity> getArticleList() {
        return articleList;
    }

    public String getCover() {
        return cover;
    }

    public String getCreationDateStr() {
        return creationDateStr;
    }

    public int getDelFalg() {
        return delFalg;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getId() {
        return id;
    }

    /**
     * Unlike OANewsEntity, nothing is derived here. An unset value stays 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public int getOfficialAccountsId() {
        return officialAccountsId;
    }

    public int getSubscriptFlag() {
        return subscriptFlag;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public void setArticleList(List<OANewsEntity> articleList) {
        this.articleList = articleList;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreationDateStr(String creationDateStr) {
        this.creationDateStr = creationDateStr;
    }

    public void setDelFalg(int delFalg) {
        this.delFalg = delFalg;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficialAccountsId(int officialAccountsId) {
        this.officialAccountsId = officialAccountsId;
    }

    public void setSubscriptFlag(int subscriptFlag) {
        this.subscriptFlag = subscriptFlag;
    }
}
