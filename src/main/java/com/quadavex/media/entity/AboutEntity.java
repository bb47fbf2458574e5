/*
 * Has no setters or constructor, so the fields are set only by whatever builds the object from the
 * response.
 */
package com.quadavex.media.entity;

/**
 * App release info from the "about our product" endpoint: latest version code, apk download url,
 * force-update flag (0 = force) and app icon.
 */
public class AboutEntity {

    /**
     * Compared with the installed version code; only a higher value here counts as an update.
     */
    private int appVersionCode;
    private String apkUrl;
    private int forceUpdate;
    private String icon;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getIcon() {
        return icon;
    }
}
