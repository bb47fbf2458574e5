/*
 * Holds one leader's profile for a content section: name, position, duties, résumé text, portrait
 * link and section type. Each field is read and written through a plain getter and setter with no
 * checks.
 */
package com.quadavex.media.entity;

public class CurriculumVitaeEntity {

    /**
     * 领导简历
     */
    private String leaderCurriculumVitae;

    /**
     * 内容栏目编号
     */
    private String contentSectionId;

    /**
     * 领导姓名
     */
    private String leaderName;

    /**
     * The numeric id is an int while contentSectionId is kept as a String, and neither is compared
     * with or converted to the other here.
     */
    private int id;

    /**
     * 栏目类型
     */
    private String sectionType;

    /**
     * 领导职务
     */
    private String leaderPosition;

    /**
     * 领导职能
     */
    private String leaderDuty;

    /**
     * 领导头像
     */
    private String leaderHeadPortrait;

    public String getContentSectionId() {
        return contentSectionId;
    }

    public int getId() {
        return id;
    }

    public String getLeaderCurriculumVitae() {
        return leaderCurriculumVitae;
    }

    public String getLeaderDuty() {
        return leaderDuty;
    }

    /**
     * Returns the stored portrait string as given; nothing here checks that it is a usable link.
     */
    public String getLeaderHeadPortrait() {
        return leaderHeadPortrait;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderPosition() {
        return leaderPosition;
    }

    public String getSectionType() {
        return sectionType;
    }

    /**
     * Setters accept null and overwrite the earlier value; a new instance has every String field
     * null and id 0.
     */
    public void setContentSectionId(String contentSectionId) {
        this.contentSectionId = contentSectionId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeaderCurriculumVitae(String leaderCurriculumVitae) {
        this.leaderCurriculumVitae = leaderCurriculumVitae;
    }

    public void setLeaderDuty(String leaderDuty) {
        this.leaderDuty = leaderDuty;
    }

    public void setLeaderHeadPortrait(String leaderHeadPortrait) {
        this.leaderHeadPortrait = leaderHeadPortrait;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLeaderPosition(String leaderPosition) {
        this.leaderPosition = leaderPosition;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }
}
