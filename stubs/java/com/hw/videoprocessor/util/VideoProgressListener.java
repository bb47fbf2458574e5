/* Stand-in for VideoProcessor (com.hw.videoprocessor), which can't be had here: own code written from the app's calls. */
package com.hw.videoprocessor.util;

/**
 * Told how far processing has got, as a fraction from 0 to 1; exactly 1 when done.
 */
public interface VideoProgressListener {
    void onProgress(float progress);
}
