/*
 * Holds one node of a category tree: a label, a numeric id, a list of child nodes of the same
 * type, and two flags. One flag says whether the node has children and the other holds its
 * selection state.
 */
package com.quadavex.media.entity;

import java.io.Serializable;
import java.util.List;

public class ExposureTypeEntity implements Serializable {

    /**
     * childMenu :
     * brokeNewsType : 政务民生
     * id : 4
     * haveChildType : false
     * isSelect : false
     */

    private String brokeNewsType;
    /**
     * Because children are the same type, nodes can nest to any depth. Nothing here keeps this
     * list in step with haveChildType, so whoever builds a node must set both.
     */
    private List<ExposureTypeEntity> childMenu;
    private int id;
    private boolean haveChildType;
    private boolean isSelect;

    public String getBrokeNewsType() {
        return brokeNewsType;
    }

    public void setBrokeNewsType(String brokeNewsType) {
        this.brokeNewsType = brokeNewsType;
    }

    public List<ExposureTypeEntity> getChildMenu() {
        return childMenu;
    }

    public void setChildMenu(List<ExposureTypeEntity> childMenu) {
        this.childMenu = childMenu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isHaveChildType() {
        return haveChildType;
    }

    public void setHaveChildType(boolean haveChildType) {
        this.haveChildType = haveChildType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
