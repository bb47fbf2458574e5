/*
 * Getter-only holder. The caller reads type to pick the picture layout and reads the list for the
 * images themselves.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * One post of a live text-and-picture stream: author avatar and name, time, text content and
 * pictures. type 0 shows the pictures in one column, other types in a grid.
 */
public class LiveGraphicEntity {

    private String avatar;
    private String name;
    private String time;
    private String content;
    /**
     * 0 picks the single column; any other value, not just 1, gets the grid.
     */
    private int type;
    /**
     * Picture URLs in list order; null when the response leaves them out.
     */
    private List<String> articleCoverPictureList;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public List<String> getArticleCoverPictureList() {
        return articleCoverPictureList;
    }
}
