/*
 * Describes one service category: id, type name, attribute, show type, sort key, a delete flag and
 * the last-update time as text, plus the library entries under it. Fields pass through getters and
 * setters unchanged. The nested list's field name differs from its accessor names.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * 电子档案馆 数据类
 * 服务广场
 */
public class SquareEntity {
    /**
     * delFlag : 0
     * id : 21
     * lastUpdateTimeStr : 2021-04-15 10:07:56
     * serviceAttribute : 1
     * serviceTypeName : 特色服务
     * showType : 1
     * sort : 21
     */

    private String delFlag;
    private int id;
    /**
     * The update time is kept only as preformatted text and is never parsed here.
     */
    private String lastUpdateTimeStr;
    private String serviceAttribute;
    private String serviceTypeName;
    private String showType;
    /**
     * sort is a String, so ordering by it compares text: "21" sorts before "3".
     */
    private String sort;
    /**
     * Field libraryDTOList is reached through getLibraryList and setLibraryList, so a mapper
     * binding by field name sees libraryDTOList, while one binding by accessor sees libraryList.
     */
    private List<LibraryEntity> libraryDTOList;

    public String getDelFlag() {
        return delFlag;
    }

    public int getId() {
        return id;
    }

    public String getLastUpdateTimeStr() {
        return lastUpdateTimeStr;
    }

    public List<LibraryEntity> getLibraryList() {
        return libraryDTOList;
    }

    public String getServiceAttribute() {
        return serviceAttribute;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getShowType() {
        return showType;
    }

    public String getSort() {
        return sort;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdateTimeStr(String lastUpdateTimeStr) {
        this.lastUpdateTimeStr = lastUpdateTimeStr;
    }

    public void setLibraryList(List<LibraryEntity> libraryList) {
        this.libraryDTOList = libraryList;
    }

    public void setServiceAttribute(String serviceAttribute) {
        this.serviceAttribute = serviceAttribute;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
