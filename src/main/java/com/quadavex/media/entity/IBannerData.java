/*
 * The contract for anything a banner can show: a title, a URL and a tab id.
 */
package com.quadavex.media.entity;

public interface IBannerData {


    String getTitle();

    String getUrl();

    int getTabId();
}
