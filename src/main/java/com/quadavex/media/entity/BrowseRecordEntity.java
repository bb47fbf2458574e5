/*
 * Groups NewsItemEntity records under one date string; both fields are only set and read, with no
 * checks.
 */
package com.quadavex.media.entity;

import java.util.List;

public class BrowseRecordEntity {

    private String browseRecordDate;

    private List<NewsItemEntity> recordList;

    public String getBrowseRecordDate() {
        return browseRecordDate;
    }

    /**
     * Returns the stored list itself, which is null until setRecordList runs.
     */
    public List<NewsItemEntity> getRecordList() {
        return recordList;
    }

    public void setBrowseRecordDate(String browseRecordDate) {
        this.browseRecordDate = browseRecordDate;
    }

    public void setRecordList(List<NewsItemEntity> recordList) {
        this.recordList = recordList;
    }
}
