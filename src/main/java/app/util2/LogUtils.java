/*
 * Routes log calls by the level fixed in LogConfig.LOG_LEVEL and splits JSON text into indented
 * lines. log compares that level by equality, so each call picks exactly one of the five level
 * methods, and any other value picks none.
 */
package app.util2;

import android.util.Log;

import app.constants.LogConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log 日志工具类
 */

public class LogUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");


    public static void log(String tag, String str) {
        // This is equality, not a threshold: with LOG_LEVEL at Log.WARN, a call goes to warn only
        // and never also to error.
        if (LogConfig.LOG_LEVEL == Log.ERROR) {
            error(tag, str);
        } else if (LogConfig.LOG_LEVEL == Log.WARN) {
            warn(tag, str);
        } else if (LogConfig.LOG_LEVEL == Log.INFO) {
            info(tag, str);
        } else if (LogConfig.LOG_LEVEL == Log.DEBUG) {
            debug(tag, str);
        } else if (LogConfig.LOG_LEVEL == Log.VERBOSE) {
            verbose(tag, str);
        }

    }

    public static void warn(String tag, String str) {
    }

    public static void verbose(String tag, String str) {
    }

    public static void info(String tag, String str) {
    }

    public static void error(String tag, String str) {
    }

    public static void debug(String tag, String str) {
    }


    /**
     * msg must be non-null, since startsWith is called on it. Text starting with { or [ is
     * re-indented by 4 spaces, and invalid JSON falls back to the raw msg instead of failing.
     */
    public static void printJson(String tag, String msg, String headString) {
        String message;

        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }
        printLine(tag, true);
        // headString becomes the first line. On a system whose separator is \n, head resp with msg
        // {"a":1} gives the lines resp, {, "a": 1 and }.
        message = headString + LINE_SEPARATOR + message;
        String[] lines = message.split(LINE_SEPARATOR);
        for (String line : lines) {
        }
        printLine(tag, false);
    }

    public static void printLine(String tag, boolean isTop) {
        // 不输出分隔线
    }
}
