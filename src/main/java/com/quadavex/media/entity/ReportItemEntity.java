/*
 * Holds one selectable report reason: its id, display name and a checked flag that starts false.
 * The selection state is kept on the item itself.
 */
package com.quadavex.media.entity;

public class ReportItemEntity {
    private boolean checked;
    private int reportTypeId;
    private String reportTypeName;

    public int getReportTypeId() {
        return reportTypeId;
    }

    public String getReportTypeName() {
        return reportTypeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setReportTypeId(int reportTypeId) {
        this.reportTypeId = reportTypeId;
    }

    public void setReportTypeName(String reportTypeName) {
        this.reportTypeName = reportTypeName;
    }
}
