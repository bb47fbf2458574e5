/*
 * Holds a background colour choice: a visibility flag, an index, one colour string and a list of
 * colour strings, with plain accessors.
 */
package com.quadavex.media.entity;

import java.util.List;

public class NewsBgColorEntity {
    private boolean isShow;
    private int index;
    private String bgColor;
    private List<String> colors;

    public String getBgColor() {
        return bgColor;
    }

    public List<String> getColors() {
        return colors;
    }

    public int getIndex() {
        return index;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The field is named isShow, but its accessors are isShow() and setShow(), so the boolean
     * property reads as "show".
     */
    public void setShow(boolean show) {
        isShow = show;
    }
}
