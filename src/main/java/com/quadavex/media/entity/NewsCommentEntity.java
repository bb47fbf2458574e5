/*
 * Holds one comment's author id, nickname, avatar address, text and time, all as strings with
 * plain accessors.
 */
package com.quadavex.media.entity;

public class NewsCommentEntity {
    private String appUserId;
    private String nickName;
    private String userImg;
    private String commentContent;
    /**
     * The time is kept as a ready-made string and is not parsed here.
     */
    private String commentTime;

    /**
     * This is the only constructor, so every instance needs a nickname, content and time up front.
     * appUserId and userImg stay null until their setters run.
     */
    public NewsCommentEntity(String nickName, String commentContent, String commentTime) {
        this.nickName = nickName;
        this.commentContent = commentContent;
        this.commentTime = commentTime;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
