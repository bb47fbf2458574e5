/*
 * Getter-only holder. content needs an HTML-capable view rather than plain text display.
 */
package com.quadavex.media.entity.wz;

/**
 * The notice shown before asking a question: title and HTML content.
 */
public class WzNoticeEntity {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
