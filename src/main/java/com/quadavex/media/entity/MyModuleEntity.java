/*
 * Holds one module entry's display and navigation settings as strings plus an int id, with one
 * getter and one setter per field and no logic, validation or defaults of its own. Every String
 * field stays null until its setter is called, so callers of the getters must handle null; the int
 * id starts at 0.
 */
package com.quadavex.media.entity;

public class MyModuleEntity {
    private int id;
    private String moduleName;
    /**
     * Two icon addresses are kept side by side, one per colour variant. The entity never chooses
     * between them; the caller reads whichever one the current display needs.
     */
    private String moduleIconBlack;
    private String moduleIconWhite;
    private String moduleCode;
    private String moduleUrl; // 需要跳转页面外链地址
    private String moduleGoType; // 模块跳转方式
    private String moduleIconIndexAlert;//弹窗图标URL
    private String moduleContent;//跳转外链所带参数

    public int getId() {
        return id;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleContent() {
        return moduleContent;
    }

    public String getModuleGoType() {
        return moduleGoType;
    }

    public String getModuleIconBlack() {
        return moduleIconBlack;
    }

    public String getModuleIconIndexAlert() {
        return moduleIconIndexAlert;
    }

    public String getModuleIconWhite() {
        return moduleIconWhite;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleContent(String moduleContent) {
        this.moduleContent = moduleContent;
    }

    public void setModuleGoType(String moduleGoType) {
        this.moduleGoType = moduleGoType;
    }

    public void setModuleIconBlack(String moduleIconBlack) {
        this.moduleIconBlack = moduleIconBlack;
    }

    public void setModuleIconIndexAlert(String moduleIconIndexAlert) {
        this.moduleIconIndexAlert = moduleIconIndexAlert;
    }

    public void setModuleIconWhite(String moduleIconWhite) {
        this.moduleIconWhite = moduleIconWhite;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }
}
