/* Stand-in for StarrySky (com.lzx.starrysky), which can't be had here: own code written from the app's calls. */
package com.lzx.starrysky;

/**
 * Told the playing position and the duration, in ms, about once a second while playing.
 */
public interface OnPlayProgressListener {
    void onPlayProgress(long currPos, long duration);
}
