/*
 * Ticks on the Timer thread that RecordingActivity.startRecording creates. It holds the activity
 * and the take's start time for ProgressUpdateRunnable, which it builds once and posts again on
 * every tick.
 */
package com.quadavex.media.ui.activity;

import app.audio.AudioRecorder;

import java.util.TimerTask;

public class RecordingTimerTask extends TimerTask {
    public final RecordingActivity activity;
    public final long startTime;
    public Runnable uiUpdater;

    public RecordingTimerTask(RecordingActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.uiUpdater = new ProgressUpdateRunnable(this);
    }

    @Override
    public void run() {
        // Nothing is posted unless the recorder reports STATE_RECORDING.
        if (RecordingActivity.getRecorder(activity).getState() == AudioRecorder.STATE_RECORDING) {
            // Views may only be changed on the UI thread, so the update is posted rather than run
            // here.
            activity.runOnUiThread(uiUpdater);
        }
    }
}
