/*
 * Collects the fields of one question submission: title, content, author and phone, plus an
 * optional local video Uri and a list of image Uris. It also holds server-side strings for the
 * video and cover picture, a code, a page number, and department and type ids. It has no logic,
 * since every accessor stores or returns its field unchanged, so any checking or upload happens
 * outside it.
 */
package com.quadavex.media.entity.wz;

import android.net.Uri;

import java.util.List;

/**
 * <p>
 * 我要提问实体
 * </p>
 */
public class MyQuestionEntity {
    private String title;
    private String leaveMessageContent;
    private String leaveMessageAuthor;
    private String leaveMessagePhone;
    /**
     * The local Uri in videoFile and the string in leaveMessageVideo are separate fields, so
     * setting one leaves the other as it was.
     */
    private Uri videoFile;
    private String leaveMessageVideo;
    private String leaveMessageCoverPicture;
    /**
     * Stays null until set. The setter keeps the caller's list reference rather than a copy, so
     * later edits to that list are seen here.
     */
    private List<Uri> imageFileList;
    /**
     * An int that defaults to 0 when never set, and this class gives its values no meaning.
     */
    private int showAuthor;
    private String code;
    private int nextPage;
    /**
     * These int ids start at 0, so an unset id reads the same as an explicit 0.
     */
    private int departmentId;
    private int departmentTypeId;
    private int leaveTypeId;

    public String getCode() {
        return code;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public int getDepartmentTypeId() {
        return departmentTypeId;
    }

    public List<Uri> getImageFileList() {
        return imageFileList;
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

    public String getLeaveMessagePhone() {
        return leaveMessagePhone;
    }

    public String getLeaveMessageVideo() {
        return leaveMessageVideo;
    }

    public int getLeaveTypeId() {
        return leaveTypeId;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getShowAuthor() {
        return showAuthor;
    }

    public String getTitle() {
        return title;
    }

    public Uri getVideoFile() {
        return videoFile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentTypeId(int departmentTypeId) {
        this.departmentTypeId = departmentTypeId;
    }

    public void setImageFileList(List<Uri> imageFileList) {
        this.imageFileList = imageFileList;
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

    public void setLeaveMessagePhone(String leaveMessagePhone) {
        this.leaveMessagePhone = leaveMessagePhone;
    }

    public void setLeaveMessageVideo(String leaveMessageVideo) {
        this.leaveMessageVideo = leaveMessageVideo;
    }

    public void setLeaveTypeId(int leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setShowAuthor(int showAuthor) {
        this.showAuthor = showAuthor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoFile(Uri videoFile) {
        this.videoFile = videoFile;
    }

}
