/*
 * Getter-only list row. Because it is Serializable, every field must be serializable too; the ints
 * and Strings here are, and any new field type must keep that true.
 */
package com.quadavex.media.entity;

import java.io.Serializable;

/**
 * One event registration in a list. delFlag is the state: 3 registration not started,
 * 4 registering, 5 event not started, 6 event running, 88 ended. Serializable so it can travel
 * as an Intent extra.
 */
public class ActivityItemmEntity implements Serializable {

    /**
     * Server id of the event; the one field that identifies the event rather than describes it.
     */
    private int id;
    /**
     * Compare with the listed codes exactly. They do not run on in order (5, 6, then 88), so a
     * range test such as delFlag > 6 would count unknown codes as ended.
     */
    private int delFlag;
    private String eventName;
    private String eventTime;
    private String eventAddress;
    private String registrationTime;
    private String posterPicture;
    /**
     * A click count from the server; it reads 0 when never set.
     */
    private int virtualClick;
    /** The reader's own registration number for this event (empty when not signed up). */
    private String eventRegistrationCode;

    public int getId() {
        return id;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventAddress() {
        return eventAddress;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getPosterPicture() {
        return posterPicture;
    }

    public int getVirtualClick() {
        return virtualClick;
    }

    public String getEventRegistrationCode() {
        return eventRegistrationCode;
    }
}
