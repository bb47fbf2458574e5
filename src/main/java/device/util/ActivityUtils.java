/*
 * Picks a display name for an activity to go with screen events. It tries the runtime title first,
 * then the manifest label of the activity's component, and finally the class's simple name, so the
 * result is never null.
 */
package device.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * The title a screen shows, for the screen events: the activity's title, else its manifest label,
 * else its class's simple name.
 */
public class ActivityUtils {

    public static String getActivityTitle(Activity activity) {
        // getTitle reflects setTitle calls as well as the manifest.
        CharSequence title = activity.getTitle();
        if (!TextUtils.isEmpty(title)) {
            return title.toString();
        }
        try {
            // Looks up this exact component, so the label is the activity's own, or the app's when
            // the activity declares none.
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            CharSequence label = info.loadLabel(activity.getPackageManager());
            if (!TextUtils.isEmpty(label)) {
                return label.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not declared: fall back to the class name
        }
        // Reached when the title and label are empty, or the component is not found.
        return activity.getClass().getSimpleName();
    }
}
