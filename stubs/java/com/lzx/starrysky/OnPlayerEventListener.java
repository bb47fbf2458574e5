/* Stand-in for StarrySky (com.lzx.starrysky), which can't be had here: own code written from the app's calls. */
package com.lzx.starrysky;

import androidx.annotation.NonNull;

import com.lzx.starrysky.manager.PlaybackStage;

/**
 * Told each change of the player's stage.
 */
public interface OnPlayerEventListener {
    void onPlaybackStageChange(@NonNull PlaybackStage stage);
}
