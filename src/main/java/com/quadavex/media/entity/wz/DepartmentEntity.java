/*
 * Describes a department node with its type, names, contact details, summary, content and cover
 * picture. It also holds a list of child departments of the same class, so nested lists form a
 * tree. Each value is set and read through plain accessors with no checks or conversions.
 * getItemType returns 0 for every instance, so a multi-layout adapter gives all departments one
 * layout.
 */
package com.quadavex.media.entity.wz;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * <p>
 * 部门列表类
 * </p>
 */
public class DepartmentEntity implements MultiItemEntity {
    /**
     * departmentId, typeId and departmentTypeId are three separate int fields, each set only by
     * its own setter, and all start at 0 when never set.
     */
    private int departmentId;
    private int typeId;
    private String departmentTypeName;
    private String navigationName;
    private String departmentEmail;
    private String departmentContact;
    private String departmentTelephone;
    private String summary;
    private String departmentContent;
    private String coverPicture;
    /**
     * parentId and parentType are stored independently, and nothing here keeps them consistent
     * with each other or with the children list.
     */
    private int parentId;
    private boolean parentType;
    private int departmentTypeId;
    /**
     * Stays null until setChildren is called. The setter stores the given list reference and
     * getChildren returns that same reference, so changes to the list show through both.
     */
    private List<DepartmentEntity> children;

    public List<DepartmentEntity> getChildren() {
        return children;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getDepartmentContact() {
        return departmentContact;
    }

    public String getDepartmentContent() {
        return departmentContent;
    }

    public String getDepartmentEmail() {
        return departmentEmail;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentTelephone() {
        return departmentTelephone;
    }

    public int getDepartmentTypeId() {
        return departmentTypeId;
    }

    public String getDepartmentTypeName() {
        return departmentTypeName;
    }

    public String getNavigationName() {
        return navigationName;
    }

    public int getParentId() {
        return parentId;
    }

    public String getSummary() {
        return summary;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean isParentType() {
        return parentType;
    }

    public void setChildren(List<DepartmentEntity> children) {
        this.children = children;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDepartmentContact(String departmentContact) {
        this.departmentContact = departmentContact;
    }

    public void setDepartmentContent(String departmentContent) {
        this.departmentContent = departmentContent;
    }

    public void setDepartmentEmail(String departmentEmail) {
        this.departmentEmail = departmentEmail;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentTelephone(String departmentTelephone) {
        this.departmentTelephone = departmentTelephone;
    }

    public void setDepartmentTypeId(int departmentTypeId) {
        this.departmentTypeId = departmentTypeId;
    }

    public void setDepartmentTypeName(String departmentTypeName) {
        this.departmentTypeName = departmentTypeName;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentType(boolean parentType) {
        this.parentType = parentType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public int getItemType() {
        // Fixed at 0 regardless of parentType or children, so parent and child rows are not told
        // apart by item type.
        return 0;
    }
}
