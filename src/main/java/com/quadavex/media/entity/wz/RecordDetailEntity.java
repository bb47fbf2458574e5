/*
 * Holds the detail of one submitted message together with its reply. It covers title, content,
 * author, media strings, department and dates, plus a status and rating held as floats and the
 * reply text and date. recordList nests entries of this same class, so one detail can carry a list
 * of further records, each with its own processRecordTypeStr and lastModifiedDateStr. All
 * accessors store and return fields unchanged, and date fields are kept as ready-made strings
 * rather than parsed values.
 */
package com.quadavex.media.entity.wz;

import java.util.List;

/**
 * <p>
 * 提问详情实体
 * </p>
 */
public class RecordDetailEntity {
    private int id;
    private String title;
    private String leaveMessageVideo;
    /**
     * The cover picture is kept as one string, and unlike ChiefItemEntity there is no helper here
     * that splits it on commas.
     */
    private String leaveMessageCoverPicture;
    private String leaveMessageContent;
    private String leaveMessageAuthor;
    /**
     * leaveMessageUrl is a separate string from the cover picture and video fields and is never
     * derived from them.
     */
    private String leaveMessageUrl;
    private String departmentName;
    private String leaveMessageDateStr;
    /**
     * Status is a float here, while ChiefItemEntity stores leaveMessageStatus as an int, so code
     * moving a value between the two must convert it.
     */
    private float leaveMessageStatus;
    /**
     * Defaults to 0.0 when the rating was never set.
     */
    private float leaveMessageRate;//留言评分
    private String replyContent;
    /**
     * The three reply fields are null until set, and each is set independently of the others.
     */
    private String replyDateStr;
    private String replyDepartmentName;
    private String lastModifiedDateStr;//更新时间
    private String processRecordTypeStr;//科室状态
    /**
     * Stays null until set. Each entry is a full RecordDetailEntity whose own recordList may be
     * nested again, and the setter keeps the given list reference.
     */
    private List<RecordDetailEntity> recordList;//详情列表
    /**
     * An int flag that defaults to 0 when never set, and the class itself gives its values no
     * meaning.
     */
    private int allowShare;

    public int getAllowShare() {
        return allowShare;
    }

    public void setAllowShare(int allowShare) {
        this.allowShare = allowShare;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getId() {
        return id;
    }

    public String getLastModifiedDateStr() {
        return lastModifiedDateStr;
    }

    public String getLeaveMessageAuthor() {
        return leaveMessageAuthor;
    }

    public String getLeaveMessageContent() {
        return leaveMessageContent;
    }

    public String getLeaveMessageCoverPicture() {
        return leaveMessageCoverPicture;
    }

    public String getLeaveMessageDateStr() {
        return leaveMessageDateStr;
    }

    public float getLeaveMessageRate() {
        return leaveMessageRate;
    }

    public float getLeaveMessageStatus() {
        return leaveMessageStatus;
    }

    public String getLeaveMessageUrl() {
        return leaveMessageUrl;
    }

    public String getLeaveMessageVideo() {
        return leaveMessageVideo;
    }

    public String getProcessRecordTypeStr() {
        return processRecordTypeStr;
    }

    public List<RecordDetailEntity> getRecordList() {
        return recordList;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyDateStr() {
        return replyDateStr;
    }

    public String getReplyDepartmentName() {
        return replyDepartmentName;
    }

    public String getTitle() {
        return title;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModifiedDateStr(String lastModifiedDateStr) {
        this.lastModifiedDateStr = lastModifiedDateStr;
    }

    public void setLeaveMessageAuthor(String leaveMessageAuthor) {
        this.leaveMessageAuthor = leaveMessageAuthor;
    }

    public void setLeaveMessageContent(String leaveMessageContent) {
        this.leaveMessageContent = leaveMessageContent;
    }

    public void setLeaveMessageCoverPicture(String leaveMessageCoverPicture) {
        this.leaveMessageCoverPicture = leaveMessageCoverPicture;
    }

    public void setLeaveMessageDateStr(String leaveMessageDateStr) {
        this.leaveMessageDateStr = leaveMessageDateStr;
    }

    public void setLeaveMessageRate(float leaveMessageRate) {
        this.leaveMessageRate = leaveMessageRate;
    }

    public void setLeaveMessageStatus(float leaveMessageStatus) {
        this.leaveMessageStatus = leaveMessageStatus;
    }

    public void setLeaveMessageUrl(String leaveMessageUrl) {
        this.leaveMessageUrl = leaveMessageUrl;
    }

    public void setLeaveMessageVideo(String leaveMessageVideo) {
        this.leaveMessageVideo = leaveMessageVideo;
    }

    public void setProcessRecordTypeStr(String processRecordTypeStr) {
        this.processRecordTypeStr = processRecordTypeStr;
    }

    public void setRecordList(List<RecordDetailEntity> recordList) {
        this.recordList = recordList;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyDateStr(String replyDateStr) {
        this.replyDateStr = replyDateStr;
    }

    public void setReplyDepartmentName(String replyDepartmentName) {
        this.replyDepartmentName = replyDepartmentName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
