/*
 * Getter-only holder. imgUrl and paperUrl must be url-decoded before they are loaded or opened,
 * since the server encodes them.
 */
package com.quadavex.media.entity;

/**
 * Share info of an e-paper page: title, image url and page url (both url-encoded by the server).
 */
public class ShareEntity {

    private String title;
    private String imgUrl;
    private String paperUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPaperUrl() {
        return paperUrl;
    }
}
