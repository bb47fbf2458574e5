/*
 * Holds one live-stream appointment for a user: the stream's id and name, the user's id, the
 * record's own id, an appointment status and a reminder status.
 */
package com.quadavex.media.entity;

public class LiveAppointmentEntity {

    /**
     * appLivesId : 1
     * appUserId : 14
     * id :
     * livesName : 名称
     * reminderStatus : 0未提醒 1已提醒
     */

    private long appLivesId;
    private long appUserId;
    /**
     * An unset field reads 0, the same as status 0, so a missing value cannot be told apart from a
     * real 0.
     */
    private int appointmentStatus;//0报名预约 1签到  2 报名
    /**
     * Ids here are long, so values above 2147483647 fit without overflow.
     */
    private long id;
    private String livesName;
    /**
     * Like appointmentStatus, an unset value reads 0, which the field comment counts as not yet
     * reminded.
     */
    private int reminderStatus;//0未提醒 1已提醒

    public long getAppLivesId() {
        return appLivesId;
    }

    public void setAppLivesId(long appLivesId) {
        this.appLivesId = appLivesId;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLivesName() {
        return livesName;
    }

    public void setLivesName(String livesName) {
        this.livesName = livesName;
    }

    public int getReminderStatus() {
        return reminderStatus;
    }

    public void setReminderStatus(int reminderStatus) {
        this.reminderStatus = reminderStatus;
    }
}
