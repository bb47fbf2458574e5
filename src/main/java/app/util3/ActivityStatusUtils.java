/*
 * Maps a numeric status code to a display label: codes 3 to 6 each get a registration or
 * activity-progress label, and every other code returns the ended label.
 */
package app.util3;

public class ActivityStatusUtils {

    public static String getStatusText(int status) {

        String statusText = "已结束";
        //报名以及活动进行状态
        if (status == 3) {
            statusText = "报名未开始";
        } else if (status == 4) {
            statusText = "报名中";
        } else if (status == 5) {
            statusText = "活动未开始";
        } else if (status == 6) {
            statusText = "活动进行中";
        }

        return statusText;
    }
}
