/*
 * Getter-only holder. url and content are separate fields, so the web screen can load the address
 * or render the HTML directly.
 */
package com.quadavex.media.entity;

/**
 * A policy page (user agreement or privacy policy) handed to the web view screen: its title, the
 * address of the page and its HTML content.
 */
public class WebViewEntity {
    private String title;
    private String url;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
