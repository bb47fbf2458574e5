/*
 * Mutable holder for one share: title, subtitle, web URL, image URL and app name. The share type
 * defaults to a ShareSDK webpage share.
 */
package app.share;

import cn.sharesdk.framework.Platform;

public class ShareBean {

    public String title;
    public String subTitle;
    public String webUrl;
    public String imageUrl;
    public int shareType = Platform.SHARE_WEBPAGE;
    /***
     * APP 名称
     */
    public String appName;

    public ShareBean() {
    }

    public ShareBean(String title, String subTitle, String webUrl, String imageUrl, String appName) {
        this.title = title;
        this.subTitle = subTitle;
        this.webUrl = webUrl;
        this.imageUrl = imageUrl;
        this.appName = appName;
    }
}
