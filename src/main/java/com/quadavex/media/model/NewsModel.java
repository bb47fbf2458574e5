/*
 * Holds one news item's id, link, title, image and int flags. Values are set once in the
 * constructor and only read afterwards, since no setters exist.
 */
package com.quadavex.media.model;

public class NewsModel {
	
    private int id;
    private String url;
    private String title;
    private String imgUrl;
    private int contentModelId;
    private int originalContent;
    private int allowShare;
    private String qzTypeCode;
    private boolean isReceiver;


    public String getType() {
        return type;
    }

    private String type;

    /**
     * The int flags are stored unchanged, so their meaning is set by whoever builds the model;
     * type is read back through getType.
     */
    public NewsModel(int id, String url, String title, String imgUrl, int contentModelId, int originalContent, int allowShare, String type, boolean isReceiver) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.imgUrl = imgUrl;
        this.contentModelId = contentModelId;
        this.originalContent = originalContent;
        this.allowShare = allowShare;
        this.type = type;
        this.isReceiver = isReceiver;
    }

    public int getAllowShare() {
        return allowShare;
    }

    public int getContentModelId() {
        return contentModelId;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getOriginalContent() {
        return originalContent;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isReceiver() {
        return isReceiver;
    }


}
