/*
 * Getter-only holder. id is the key for the section's list, and sectionName is only display text.
 */
package com.quadavex.media.entity;

/**
 * One section of a special topic (see SubjectDataEntity.sectionList): its id, which lists its
 * items (SubjectFragment), and the name its tab shows.
 */
public class SubjectEntity {
    private int id;
    private String sectionName;

    public int getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }
}
