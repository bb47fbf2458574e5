/*
 * Holds one comment under a topic: author details, time, text, topic reference, and like and reply
 * counts, with two ways to build it. Field initializers set praiseType and favoriteType to 1 and
 * isFirstNum to true. These run before either constructor body, so both constructors start from
 * those values.
 */
package com.quadavex.media.entity.qz;

/**
 * 话题评论实体类
 */

public class TopicCommentsEntity {

    private int id;
    private String userName;
    private String userHeadShot;
    private String userLevel;
    private String commentsTime;
    private String commentsContent;
    private String topicName;
    /**
     * topicId is an int, matching TopicEntity.id.
     */
    private int topicId;
    private int likeCount;
    private int commentsCount;
    private int subscriptFlag;
    /**
     * Defaults are 1 rather than 0. The ten-argument constructor never assigns praiseType,
     * favoriteType, isFirstNum or subscriptFlag, so they keep their defaults, with subscriptFlag
     * at 0.
     */
    private int praiseType = 1;
    private int favoriteType = 1;
    private boolean isFirstNum = true;

    /**
     * The no-argument constructor leaves every String null and the other fields at their defaults
     * until setters run.
     */
    public TopicCommentsEntity() {
    }

    public String getCommentsContent() {
        return commentsContent;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getCommentsTime() {
        return commentsTime;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public int getSubscriptFlag() {
        return subscriptFlag;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getUserHeadShot() {
        return userHeadShot;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * With the accessor pair isFirstNum and setFirstNum, bean-style tools see the property as
     * firstNum.
     */
    public boolean isFirstNum() {
        return isFirstNum;
    }

    public void setCommentsContent(String commentsContent) {
        this.commentsContent = commentsContent;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCommentsTime(String commentsTime) {
        this.commentsTime = commentsTime;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setFirstNum(boolean firstNum) {
        isFirstNum = firstNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * likeCount and commentsCount accept any int, negatives included, with no bounds check.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public void setSubscriptFlag(int subscriptFlag) {
        this.subscriptFlag = subscriptFlag;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setUserHeadShot(String userHeadShot) {
        this.userHeadShot = userHeadShot;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets the ten listed fields. For example, new TopicCommentsEntity(5, ...) gives id 5, while
     * praiseType still reads 1 and subscriptFlag reads 0.
     */
    public TopicCommentsEntity(int id, String userName, String userHeadShot, String userLevel, String commentsTime, String commentsContent, String topicName, int topicId, int likeCount, int commentsCount) {
        this.id = id;
        this.userName = userName;
        this.userHeadShot = userHeadShot;
        this.userLevel = userLevel;
        this.commentsTime = commentsTime;
        this.commentsContent = commentsContent;
        this.topicName = topicName;
        this.topicId = topicId;
        this.likeCount = likeCount;
        this.commentsCount = commentsCount;
    }
}
