/*
 * Pairs a share option's title with its icon resource ID.
 */
package app.share;

public class ShareItem {
    public ShareItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    //分享项的标题
    public String title;
    //分享项的图标资源ID
    public int iconRes;
}
