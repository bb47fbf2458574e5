/*
 * Getter-only holder. content needs an HTML-capable view, and brokeDateStr is text that is already
 * formatted, not a date to compute with.
 */
package com.quadavex.media.entity;

/**
 * Details of one exposure (broke news) item: title, author, HTML content, date, and the review
 * reply / adopted-article info.
 */
public class ExDetailsEntity {

    private String title;
    private String brokeUserName;
    private String content;
    private String brokeDateStr;
    /**
     * The reply text. Like articleInfo, it stays null when the response leaves it out, so check it
     * before showing the reply block.
     */
    private String replyContent;
    private String articleInfo;

    public String getTitle() {
        return title;
    }

    public String getBrokeUserName() {
        return brokeUserName;
    }

    public String getContent() {
        return content;
    }

    public String getBrokeDateStr() {
        return brokeDateStr;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getArticleInfo() {
        return articleInfo;
    }
}
