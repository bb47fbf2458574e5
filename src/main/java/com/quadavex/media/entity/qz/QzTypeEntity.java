/*
 * Describes one type by its code, name, publish-button status and the TopicEntity list under it,
 * all set through plain setters.
 */
package com.quadavex.media.entity.qz;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape and
 * any field change alters it. TopicEntity is also Serializable, so topicList's elements can travel
 * with it.
 */
public class QzTypeEntity implements Serializable {

    private Long id;
    private Integer showPubBtnStatus;
    private String typeCode;
    private String typeName;
    private List<TopicEntity> topicList;

    public Long getId() {
        return id;
    }

    public Integer getShowPubBtnStatus() {
        return showPubBtnStatus;
    }

    public List<TopicEntity> getTopicList() {
        return topicList;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShowPubBtnStatus(Integer showPubBtnStatus) {
        this.showPubBtnStatus = showPubBtnStatus;
    }

    public void setTopicList(List<TopicEntity> topicList) {
        this.topicList = topicList;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
