/*
 * Holds one topic's id, cover picture, name, summary and type id; QzTypeEntity keeps these in its
 * topicList.
 */
package com.quadavex.media.entity.qz;

import java.io.Serializable;

/**
 * Serializable so a QzTypeEntity can be serialized together with its topics; no serialVersionUID
 * is declared.
 */
public class TopicEntity implements Serializable {

    private int id;
    private String topicCoverPicture;
    private String topicName;
    private String topicSummary;
    /**
     * typeId is a Long, the same type as QzTypeEntity.id, while id itself is an int.
     */
    private Long typeId;

    public int getId() {
        return id;
    }

    public String getTopicCoverPicture() {
        return topicCoverPicture;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicSummary() {
        return topicSummary;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTopicCoverPicture(String topicCoverPicture) {
        this.topicCoverPicture = topicCoverPicture;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicSummary(String topicSummary) {
        this.topicSummary = topicSummary;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }
}
