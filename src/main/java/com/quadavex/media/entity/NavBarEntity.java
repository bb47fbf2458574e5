/*
 * Carries one navigation-bar tab's data: an id, a name, a page address, a normal and a selected
 * icon, plus two more string attributes. Each has a plain getter and setter with no logic.
 */
package com.quadavex.media.entity;

public class NavBarEntity {
    private int id;
    private String appModuleUrl;
    /**
     * The normal and selected icons are stored separately, and nothing here tracks which state
     * applies, so the caller picks one.
     */
    private String appModuleIcon;
    private String appModuleSelectIcon;
    private String moduleName;
    /**
     * categoryIds is held as a single string and is never split into separate ids in this class.
     */
    private String categoryIds;
    private String moduleDataType;

    public String getAppModuleIcon() {
        return appModuleIcon;
    }

    public String getAppModuleSelectIcon() {
        return appModuleSelectIcon;
    }

    public String getAppModuleUrl() {
        return appModuleUrl;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public int getId() {
        return id;
    }

    public String getModuleDataType() {
        return moduleDataType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setAppModuleIcon(String appModuleIcon) {
        this.appModuleIcon = appModuleIcon;
    }

    public void setAppModuleSelectIcon(String appModuleSelectIcon) {
        this.appModuleSelectIcon = appModuleSelectIcon;
    }

    public void setAppModuleUrl(String appModuleUrl) {
        this.appModuleUrl = appModuleUrl;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModuleDataType(String moduleDataType) {
        this.moduleDataType = moduleDataType;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
