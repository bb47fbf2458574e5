/*
 * Getter-only holder. showTime reads 0 when it is never set.
 */
package com.quadavex.media.entity;

/**
 * One start-up ad page (pop-up or bubble) from getStartAdPages: its picture and how many seconds
 * the splash screen shows it.
 */
public class AdapgeEntity {
    private String adpageImage;
    private int showTime;

    public String getAdpageImage() {
        return adpageImage;
    }

    public int getShowTime() {
        return showTime;
    }
}
