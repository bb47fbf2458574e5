/*
 * Debounces clicks across the whole app through one shared static timestamp.
 */
package app.share;

/**
 * 防抖动工具类：避免按钮多次点击，一般设置为 1s 之内，（1000 ms)
 */
public class ClickUtils {
    private static final int DEBOUNCE_INTERVAL = 1000;

    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        long timeNow = System.currentTimeMillis();
        boolean isFast = (timeNow - lastClickTime) < DEBOUNCE_INTERVAL;
        // The time is recorded even for fast clicks, so taps kept under 1000 ms apart stay
        // rejected.
        lastClickTime = timeNow;
        return isFast;
    }
}
