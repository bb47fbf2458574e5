/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had here: own code written from the app's calls. */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Text-to-speech session. There is no speech engine behind this stand-in: startSpeaking paces
 * through the text at a reading speed (about 5 characters a second at the default "speed" of
 * 50) and tells the listener onSpeakBegin, onSpeakProgress as it goes and onCompleted(null) at
 * the end; pause, resume and stop act on that pacing. Listener calls happen on the main thread.
 */
public class SpeechSynthesizer {

    private static final long TICK_MS = 200L;
    private static final int SUCCESS = 0;

    private static SpeechSynthesizer synthesizer;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    private String text = "";
    private double spoken;
    private boolean speaking;
    private boolean paused;
    private int session;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!speaking || paused) {
                return;
            }
            spoken += charsPerSecond() * TICK_MS / 1000.0;
            SynthesizerListener current = listener;
            if (spoken >= text.length()) {
                speaking = false;
                current.onSpeakProgress(100, 0, text.length());
                current.onCompleted(null);
                return;
            }
            int position = (int) spoken;
            current.onSpeakProgress(position * 100 / Math.max(1, text.length()), position, Math.min(text.length(), position + 1));
            scheduleTick();
        }
    };

    private SpeechSynthesizer() {
    }

    /**
     * The synthesizer of the app, or null when SpeechUtility.createUtility has not run; the
     * InitListener is told 0 (success).
     */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            synthesizer.main.post(() -> listener.onInit(SUCCESS));
        }
        return synthesizer;
    }

    /** Sets a session parameter ("voice_name", "speed" 0-100, ...); null value removes it. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Starts reading text, ending any reading in progress (which gets no onCompleted). */
    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.text = text == null ? "" : text;
        this.listener = listener;
        spoken = 0;
        speaking = true;
        paused = false;
        int started = ++session;
        main.post(() -> {
            if (speaking && session == started) {
                // Buffering is reported as complete in one call, where the real SDK reports buffer
                // progress in steps as synthesized audio arrives.
                listener.onBufferProgress(100, 0, this.text.length(), null);
                listener.onSpeakBegin();
                scheduleTick();
            }
        });
        return SUCCESS;
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            main.removeCallbacks(tick);
            SynthesizerListener current = listener;
            main.post(current::onSpeakPaused);
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            SynthesizerListener current = listener;
            int resumed = session;
            main.post(() -> {
                if (speaking && !paused && session == resumed) {
                    current.onSpeakResumed();
                    scheduleTick();
                }
            });
        }
    }

    public void stopSpeaking() {
        speaking = false;
        paused = false;
        main.removeCallbacks(tick);
    }

    /** Ends the synthesizer; a later createSynthesizer makes a new one. */
    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (synthesizer == this) {
                synthesizer = null;
            }
        }
        return true;
    }

    private void scheduleTick() {
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
    }

    private double charsPerSecond() {
        int speed = 50;
        try {
            speed = Integer.parseInt(parameters.getOrDefault("speed", "50"));
        } catch (NumberFormatException ignored) {
            // keep the default speed
        }
        return 5.0 * Math.max(1, Math.min(100, speed)) / 50.0;
    }
}
