/*
 * Holds one programme entry of a channel's schedule: channel id, own id, name, time text and a
 * video URL. It is Serializable, with plain accessors only.
 */
package com.quadavex.media.entity;

import java.io.Serializable;

public class ProgramEntity implements Serializable {

    private int channelId;
    private int id;
    /**
     * Primitive int, so 0 when never set. This class does not interpret the value.
     */
    private int lookBack;
    private String programName;
    /**
     * A display string. It is never parsed into a time here, so ordering by it is textual.
     */
    private String programTimeStr;
    /**
     * Stored as given. No URL checks are made.
     */
    private String programVideoUrlTs;

    public int getChannelId() {
        return channelId;
    }

    public int getId() {
        return id;
    }

    public int getLookBack() {
        return lookBack;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramTimeStr() {
        return programTimeStr;
    }

    public String getProgramVideoUrlTs() {
        return programVideoUrlTs;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLookBack(int lookBack) {
        this.lookBack = lookBack;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setProgramTimeStr(String programTimeStr) {
        this.programTimeStr = programTimeStr;
    }

    public void setProgramVideoUrlTs(String programVideoUrlTs) {
        this.programVideoUrlTs = programVideoUrlTs;
    }
}
