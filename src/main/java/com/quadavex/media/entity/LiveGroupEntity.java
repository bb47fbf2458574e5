/*
 * Groups LiveBroadcastEntity rows under a name and an int status.
 */
package com.quadavex.media.entity;

import java.util.List;

public class LiveGroupEntity {
    private String groupName;
    private List<LiveBroadcastEntity> list;
    private int liveStatus;

    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this group. It is
     * null until setList is called.
     */
    public List<LiveBroadcastEntity> getList() {
        return this.list;
    }

    public int getLiveStatus() {
        return this.liveStatus;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setList(List<LiveBroadcastEntity> list) {
        this.list = list;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
