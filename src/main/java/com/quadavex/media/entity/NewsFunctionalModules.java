/*
 * Holds one functional-module record as plain mutable fields, with a getter and setter for each
 * and no validation or logic of its own. NewsItemEntity carries a list of these through its
 * functionalModulesList.
 */
package com.quadavex.media.entity;

/**
 * 首页顶部，左滑，头条
 * */
public class NewsFunctionalModules {

    /**
     * Kept as one string; this class never splits it or parses it into separate ids.
     */
    private String categoryIds;
    /**
     * Both timestamps stay as raw text, so any date comparison or formatting has to happen in the
     * caller.
     */
    private String createTime;
    /**
     * The int flags delFlag and enableFlag start at 0 when unset, and nothing here interprets
     * their values, so filtering on them is left to callers.
     */
    private int delFlag;
    private int enableFlag;
    private int id;
    private String moduleCode;
    private String moduleIcon;
    private String moduleName;
    private String moduleUrl;
    private String navigationName;
    /**
     * showApp and showMini are likewise stored ints that default to 0; this class does not combine
     * or check them.
     */
    private int showApp;
    private int showMini;
    /**
     * Stored only; no comparator or ordering in this class uses it, so sorting by it must be done
     * where the list is consumed.
     */
    private int sort;
    private String updateTime;

    public String getCategoryIds() {
        return categoryIds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getEnableFlag() {
        return enableFlag;
    }

    public int getId() {
        return id;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleIcon() {
        return moduleIcon;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public String getNavigationName() {
        return navigationName;
    }

    public int getShowApp() {
        return showApp;
    }

    public int getShowMini() {
        return showMini;
    }

    public int getSort() {
        return sort;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setEnableFlag(int enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleIcon(String moduleIcon) {
        this.moduleIcon = moduleIcon;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }

    public void setShowApp(int showApp) {
        this.showApp = showApp;
    }

    public void setShowMini(int showMini) {
        this.showMini = showMini;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
