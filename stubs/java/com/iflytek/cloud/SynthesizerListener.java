/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had here: own code written from the app's calls. */
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Told the progress of one startSpeaking call; onCompleted ends it (error null on success).
 */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
