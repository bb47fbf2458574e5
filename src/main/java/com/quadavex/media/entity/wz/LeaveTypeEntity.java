/*
 * Pairs a category name with its integer type id, both set and read through plain accessors, and
 * typeId is 0 until set.
 */
package com.quadavex.media.entity.wz;

/**
 * <p>
 * 我要提问部门种类实体
 * </p>
 */
public class LeaveTypeEntity {
    private String leaveTypeName;
    private int typeId;

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
