package com.quadavex.media.entity;

/**
 * One section of a special topic (see SubjectDataEntity.sectionList). No field is read yet.
 */
public class SubjectEntity {
}
