/*
 * Banner item holding one urls string set through setUrls. Its IBannerData methods return fixed
 * values: 0 for the tab id and null for the title and URL.
 */
package com.quadavex.media.entity;

public  class UrlData implements IBannerData{

    public String urls;

    public void setUrls(String urls) {
        this.urls = urls;
    }

    @Override
    public int getTabId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }
}
