package app.constants;

import android.util.Log;

/**
 * Log settings read by app.util2.LogUtils.
 */
public class LogConfig {

    /** One of the android.util.Log levels; LogUtils.log routes to the method of this level. */
    public static final int LOG_LEVEL = Log.DEBUG;
}
