/*
 * Holds one leader profile for a content section: name, position, duty, portrait, CV text and
 * section identifiers. It has plain getters and setters and no logic. It is neither Serializable
 * nor a multi-type list item.
 */
package com.quadavex.media.entity;

public class PoliticalSitPeopleEntity {

    /**
     * A String, while id is a boxed Integer. Compare section ids as text, not numbers.
     */
    private String contentSectionId;
    /**
     * Boxed, so it is null when absent. Unbox only after a null check.
     */
    private Integer id;
    private String leaderCurriculumVitae;
    private String leaderDuty;
    /**
     * Stored as given. Nothing here resolves or validates it.
     */
    private String leaderHeadPortrait;
    private String leaderName;
    private String leaderPosition;
    /**
     * Free text. This class attaches no fixed set of values to it.
     */
    private String sectionType;

    public String getContentSectionId() {
        return contentSectionId;
    }

    public Integer getId() {
        return id;
    }

    public String getLeaderCurriculumVitae() {
        return leaderCurriculumVitae;
    }

    public String getLeaderDuty() {
        return leaderDuty;
    }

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

    public void setContentSectionId(String contentSectionId) {
        this.contentSectionId = contentSectionId;
    }

    public void setId(Integer id) {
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
