/*
 * Runs on the UI thread each time RecordingTimerTask posts it, reading the task's start time and
 * the recording screen's fields. It measures the time since the take started and stops the
 * recorder and the timer once maxDuration is reached. It then writes the elapsed time to the clock
 * text and a percentage to the progress ring.
 */
package com.quadavex.media.ui.activity;

import app.audio.AudioRecorder;

public class ProgressUpdateRunnable implements Runnable {
    private final RecordingTimerTask timerTask;

    public ProgressUpdateRunnable(RecordingTimerTask task) {
        this.timerTask = task;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing, so views are not touched during teardown.
        if (timerTask.activity.isFinishing()) return;

        long currentTime = System.currentTimeMillis();
        long duration = currentTime - timerTask.startTime;

        // 检查录音时长限制
        if (duration >= timerTask.activity.maxDuration && 
            RecordingActivity.getRecorder(timerTask.activity).getState() == AudioRecorder.STATE_RECORDING) {
            // At the one-minute limit, and only while the recorder still reports STATE_RECORDING, both the
            // recorder and the UI are stopped.
            RecordingActivity.getRecorder(timerTask.activity).stop();
            RecordingActivity.stopRecordingFromTimer(timerTask.activity);
        }
        
        // 更新UI
        timerTask.activity.tvTime.setText(RecordingActivity.getTimeFormat(timerTask.activity).format( duration) + "");
        // With the 60000 ms limit, 30000 ms elapsed gives 30000 * 100 / 60000 = 50. The multiply
        // happens in long arithmetic before the divide, so precision is kept and nothing
        // overflows.
        int progress = (int)((duration * 100L) / timerTask.activity.maxDuration);
        timerTask.activity.pgCircle.setProgress(progress);
    }
}
