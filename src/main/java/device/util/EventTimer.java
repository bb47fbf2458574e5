/*
 * Measures named spans on SystemClock.elapsedRealtime, which counts deep sleep and is not moved by
 * wall-clock changes. A span is started, ended, then read. Every method is synchronized on the
 * instance, so one timer can be shared across threads.
 */
package device.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Times named spans (app in foreground, time on a screen) on the elapsed-realtime clock:
 * startEvent marks the start, endEvent the end, getDuration gives the span in milliseconds.
 */
public class EventTimer {

    /**
     * Open spans, keyed by name, holding their start time.
     */
    private final Map<String, Long> starts = new HashMap<>();
    /**
     * Finished spans in ms. An entry stays until the same name is started again.
     */
    private final Map<String, Long> durations = new HashMap<>();

    public synchronized void startEvent(String name) {
        // Starting a name that is already running restarts it from now.
        starts.put(name, SystemClock.elapsedRealtime());
        // Clears the last result, so getDuration reads 0 until this span ends.
        durations.remove(name);
    }

    /** Without a matching startEvent the duration stays 0. */
    public synchronized void endEvent(String name) {
        Long start = starts.remove(name);
        // Start 1000 and end 4500 store 3500. The start is removed, so a second endEvent without a
        // new start stores 0.
        durations.put(name, start == null ? 0L : SystemClock.elapsedRealtime() - start);
    }

    public synchronized long getDuration(String name) {
        Long duration = durations.get(name);
        return duration == null ? 0L : duration;
    }
}
