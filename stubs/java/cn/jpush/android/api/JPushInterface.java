/* Stand-in for JPush (cn.jpush), which can't be had here: own code written from the app's calls. */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Calls into the push service. There is no push server behind this stand-in: the calls are
 * logged.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    /** Tells the push service that the notification msgId was opened (platform: the vendor channel it came by). */
    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
        // Only logs here; JPush itself sends the open report to its service and sets the badge on
        // launchers that support one.
        Log.d(TAG, "notification opened: " + msgId + " (platform " + platform + ")");
    }

    /** Sets the number shown on the launcher icon. */
    public static void setBadgeNumber(Context context, int number) {
        Log.d(TAG, "badge number: " + number);
    }
}
