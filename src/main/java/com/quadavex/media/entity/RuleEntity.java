/*
 * Holds one rule record: a nullable Integer id and the rule text.
 */
package com.quadavex.media.entity;

public class RuleEntity {

    private Integer id;//主键id
    /**
     * Field and accessors use the name roleContent, which is the property name seen by bean-style
     * access.
     */
    private String roleContent;//规则文本内容

    public Integer getId() {
        return id;
    }

    public String getRoleContent() {
        return roleContent;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRoleContent(String roleContent) {
        this.roleContent = roleContent;
    }
}
