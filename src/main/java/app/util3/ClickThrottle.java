/*
 * Two independent static rate checks that share one 500 ms window but keep separate timestamps, so
 * calling one never affects the other.
 */
package app.util3;

import java.util.Date;

public class ClickThrottle {
    /**
     * Starts at 0, so the first isTooSoon call compares against the epoch and reports false.
     */
    private static long lastCallTime = 0;
    private static long lastTapTime;
    private static int burstCount = 1;
    private static final int INTERVAL_MS = 500;

    /**
     * Tap gaps under 500 ms extend the run, and a longer gap restarts it at 1; taps at 0, 100, 200
     * and 300 ms give counts 2, 3 and 4, so the fourth reports true.
     */
    public static boolean isBurstTap() {
        long now = new Date().getTime();
        if (now - lastTapTime < INTERVAL_MS) {
            burstCount++;
        } else {
            burstCount = 1;
        }
        lastTapTime = now;
        return burstCount > 3;
    }

    public static boolean isTooSoon() {
        long now = System.currentTimeMillis();
        boolean tooQuick = (now - lastCallTime) < INTERVAL_MS;
        lastCallTime = now;
        return tooQuick;
    }

}
