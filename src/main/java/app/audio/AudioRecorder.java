/*
 * Wraps one MediaRecorder in a small state machine kept in state: idle, then prepared, then
 * recording, then stopped, and back to idle on release. Every transition is synchronized on the
 * instance, while state is volatile so getState can read it from any thread without the lock.
 * start reconfigures the recorder each time, so a stopped recorder can record a new file.
 */
package app.audio;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone into a file through Android's MediaRecorder. States: 0 idle (not
 * prepared, or released), 1 stopped (a take has been written), 2 prepared, 3 recording.
 */
public class AudioRecorder {

    public static final int STATE_IDLE = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_RECORDING = 3;

    private MediaRecorder mediaRecorder;
    private volatile int state = STATE_IDLE;

    /** Creates the MediaRecorder; call once the RECORD_AUDIO permission is granted. */
    public synchronized void prepare() {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        state = STATE_PREPARED;
    }

    /** Starts recording the microphone into file; does nothing unless prepared or stopped. */
    public synchronized void start(File file) {
        // Before prepare, or after release, the recorder is null and start returns at once.
        if (mediaRecorder == null || state == STATE_RECORDING) {
            return;
        }
        try {
            // The calls must keep this order: reset, then source, output format, encoder and file,
            // then prepare and start, as MediaRecorder requires.
            mediaRecorder.reset();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            state = STATE_RECORDING;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the recorder counts as prepared again, so the caller may retry start.
            state = STATE_PREPARED;
        }
    }

    /** Stops a running take, which leaves the file complete. */
    public synchronized void stop() {
        if (state != STATE_RECORDING) {
            return;
        }
        try {
            // MediaRecorder.stop throws when no valid data was captured, for example when it runs
            // right after start; the state still moves to stopped.
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        state = STATE_STOPPED;
    }

    public int getState() {
        return state;
    }

    /** Stops any take and frees the MediaRecorder. */
    public synchronized void release() {
        // stop does nothing unless recording, and it takes the same lock again without blocking.
        stop();
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        state = STATE_IDLE;
    }
}
