/*
 * Models one column node that can nest child columns through childMenu, forming a tree. It
 * implements Serializable, and the adapter library's MultiItemEntity, whose getItemType returns
 * the stored itemType. equals and hashCode are overridden so that instances match on id, name and
 * display settings, with child lists compared through toString. Because of that, toString doubles
 * as the deep comparison key for children, and its field list decides which child differences
 * count.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class News2Entity implements Serializable, MultiItemEntity {
    private int id;
    private String articleTypeName;
    private boolean haveChildType;
    /**
     * May be null, empty or filled, and equals treats these three cases differently. A null list
     * on either side means children are ignored.
     */
    private ArrayList<News2Entity> childMenu;
    private String lbsMark;
    private boolean dislike;
    private int itemType;
    private String systemModuleCode;//系统栏目编码
    private String linkTitle;
    private String categoryLink;//栏目外链地址(针对于外链栏目)
    private int appDragSort;//APP导航栏拖拽排序
    private int articleListShow; // 栏目下是否展示列表数据（针对于内链栏目）
    private String categoryIcon; // 栏目图标地址
    private String videoListType; // 视频列表展示方式

    /**
     * Every path requires equal id, articleTypeName, appDragSort, articleListShow, categoryIcon
     * and videoListType. dislike, lbsMark, itemType, haveChildType, systemModuleCode, linkTitle
     * and categoryLink of the two outer objects are never compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        News2Entity that = (News2Entity) obj;
        // If either list is null, children are skipped, so a node with null children equals an
        // otherwise identical node that has two children.
        if (childMenu == null || that.childMenu == null) {
            return id == that.id && Objects.equals(articleTypeName, that.articleTypeName) && appDragSort == that.appDragSort && articleListShow == that.articleListShow && Objects.equals(categoryIcon, that.categoryIcon) && Objects.equals(videoListType, that.videoListType);
        }
        // Both lists empty also skips children. If only one list is empty, control falls to the
        // last return, which compares "[]" against a non-empty rendering, so the result is not
        // equal.
        if (childMenu.isEmpty() && that.childMenu.isEmpty()) {
            return id == that.id && Objects.equals(articleTypeName, that.articleTypeName) && appDragSort == that.appDragSort && articleListShow == that.articleListShow && Objects.equals(categoryIcon, that.categoryIcon) && Objects.equals(videoListType, that.videoListType);
        }
        // Children are compared through their toString text. Because toString omits
        // systemModuleCode, linkTitle and categoryLink, children that differ only in those fields
        // still compare equal.
        return id == that.id && Objects.equals(articleTypeName, that.articleTypeName) && appDragSort == that.appDragSort && articleListShow == that.articleListShow && Objects.equals(categoryIcon, that.categoryIcon) && Objects.equals(videoListType, that.videoListType) && childMenu.toString().equals(that.childMenu.toString());
    }

    public int getAppDragSort() {
        return appDragSort;
    }

    public int getArticleListShow() {
        return articleListShow;
    }

    public String getArticleTypeName() {
        return articleTypeName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryLink() {
        return categoryLink;
    }

    public ArrayList<News2Entity> getChildMenu() {
        return childMenu;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored itemType unchanged; it is 0 until setItemType is called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLbsMark() {
        return lbsMark;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getSystemModuleCode() {
        return systemModuleCode;
    }

    public String getVideoListType() {
        return videoListType;
    }

    /**
     * Hashes only id and articleTypeName. equals demands both on every path, so two equal objects
     * always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, articleTypeName);
    }

    public boolean isDislike() {
        return dislike;
    }

    public boolean isHaveChildType() {
        return haveChildType;
    }

    public void setAppDragSort(int appDragSort) {
        this.appDragSort = appDragSort;
    }

    public void setArticleListShow(int articleListShow) {
        this.articleListShow = articleListShow;
    }

    public void setArticleTypeName(String articleTypeName) {
        this.articleTypeName = articleTypeName;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryLink(String categoryLink) {
        this.categoryLink = categoryLink;
    }

    public void setChildMenu(ArrayList<News2Entity> childMenu) {
        this.childMenu = childMenu;
    }

    public void setDislike(boolean dislike) {
        this.dislike = dislike;
    }

    public void setHaveChildType(boolean haveChildType) {
        this.haveChildType = haveChildType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLbsMark(String lbsMark) {
        this.lbsMark = lbsMark;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setSystemModuleCode(String systemModuleCode) {
        this.systemModuleCode = systemModuleCode;
    }

    public void setVideoListType(String videoListType) {
        this.videoListType = videoListType;
    }

    /**
     * Renders childMenu recursively through ArrayList.toString. equals relies on this text for
     * child lists, so adding or dropping a field here changes which child differences make two
     * entities unequal.
     */
    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", articleTypeName='" + articleTypeName + '\'' +
                ", haveChildType=" + haveChildType +
                ", childMenu=" + childMenu +
                ", lbsMark='" + lbsMark + '\'' +
                ", itemType=" + itemType +
                ", appDragSort=" + appDragSort +
                ", dislike=" + dislike +
                ", articleListShow=" + articleListShow +
                ", categoryIcon=" + categoryIcon +
                ", videoListType=" + videoListType +
                '}';
    }
}
