/*
 * The header tile and the real tracks share this class. A multi-type adapter reads getItemType to
 * choose each cell.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A local audio file found in MediaStore. The no-arg instance is the "record" tile at the head
 * of the pick list (item type 0); a real track has item type 1. duration is the formatted length.
 */
public class Music implements MultiItemEntity {

    private String name;
    private String path;
    private String albumName;
    private String artist;
    private long size;
    private String duration;
    private int itemType;

    /**
     * All fields stay unset and itemType stays 0, which is what marks the record tile.
     */
    public Music() {
    }

    /**
     * Every track built through this constructor gets item type 1, whatever its fields hold.
     * duration is kept as text, so nothing here can compare lengths.
     */
    public Music(String name, String path, String albumName, String artist, long size, String duration) {
        this.name = name;
        this.path = path;
        this.albumName = albumName;
        this.artist = artist;
        this.size = size;
        this.duration = duration;
        this.itemType = 1;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
