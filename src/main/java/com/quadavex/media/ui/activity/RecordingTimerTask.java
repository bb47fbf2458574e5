package com.quadavex.media.ui.activity;

import java.util.TimerTask;

/**
 * Runs on the Timer's background thread and forwards each tick to the UI thread.
 */
public class RecordingTimerTask extends TimerTask {
    public final RecordingActivity activity;
    public final long startTime;
    public Runnable uiUpdater;

    public RecordingTimerTask(RecordingActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
        // A single runnable is reused for every tick.
        this.uiUpdater = new ProgressUpdateRunnable(this);
    }

    @Override
    public void run() {
        // Nothing is posted unless the recorder reports state 3.
        if (RecordingActivity.getRecorder(activity).getState() == 3) {
            activity.runOnUiThread(uiUpdater);
        }
    }
}
