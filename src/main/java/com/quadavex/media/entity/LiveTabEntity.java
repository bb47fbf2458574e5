/*
 * Pairs an int id with a liveType label as a plain bean. The fields start at 0 and null until set.
 */
package com.quadavex.media.entity;

public class LiveTabEntity {
    private int id;
    private String liveType;

    public int getId() {
        return this.id;
    }

    public String getLiveType() {
        return this.liveType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }
}
