/*
 * Getter-only holder of a single url, which is null when the response leaves it out.
 */
package com.quadavex.media.entity;

/**
 * The current e-paper: the page url the paper screen loads.
 */
public class PaperEntity {

    private String tbPaperUrl;

    public String getTbPaperUrl() {
        return tbPaperUrl;
    }
}
