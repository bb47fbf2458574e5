/*
 * Adapts ExoPlayer to the JZMediaInterface that Jzvd drives: Jzvd calls prepare, start, pause,
 * seekTo and the other controls, and this class forwards them to one ExoPlayer, which is rebuilt
 * on each prepare. Player.Listener callbacks are turned into Jzvd calls, with the prepared and
 * buffering flags making onPrepared fire once and pairing each buffering start with an end. Video
 * goes to the inherited SAVED_SURFACE: the first available texture is saved and triggers prepare,
 * and any later TextureView is handed the saved one.
 */
package com.quadavex.media.widget.jzPlayer;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Jiaozi player engine on ExoPlayer: plays the player's current URL (with its headers and
 * looping flag) onto the player's texture and reports preparing, first frame, buffering, seeks,
 * size, completion and errors back to the Jzvd. Runs on the main looper.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    /**
     * Info codes for jzvd.onInfo; they equal the MEDIA_INFO values of android.media.MediaPlayer.
     */
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;

    private ExoPlayer player;
    /**
     * Set at the first STATE_READY after each prepare; before that, BUFFERING is the initial load
     * and is not reported.
     */
    private boolean prepared;
    /**
     * True between a reported buffering start and its matching end.
     */
    private boolean buffering;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Any earlier player is released first, so this instance never holds two ExoPlayers.
        releasePlayer();
        handler = new Handler(Looper.getMainLooper());
        // Cross-protocol redirects let an http URL redirect to https and back, which the default
        // HTTP source refuses.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        // The data source's headers, if any, are sent with every HTTP request the player makes.
        if (jzvd.jzDataSource.headerMap != null) {
            http.setDefaultRequestProperties(jzvd.jzDataSource.headerMap);
        }
        player = new ExoPlayer.Builder(jzvd.getContext(),
                new DefaultMediaSourceFactory(new DefaultDataSource.Factory(jzvd.getContext(), http)))
                .build();
        // The flags are reset for each player, so onPrepared fires again for the new media.
        prepared = false;
        buffering = false;
        player.addListener(this);
        // REPEAT_MODE_ONE replays the item when it ends, so while looping STATE_ENDED, and with it
        // onCompletion, is never reached.
        player.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.getCurrentUrl().toString()));
        // If a texture was saved earlier the video is attached to it at once; otherwise
        // onSurfaceTextureAvailable saves the first one and calls prepare again.
        if (SAVED_SURFACE != null) {
            player.setVideoSurface(new Surface(SAVED_SURFACE));
        }
        // prepare only loads the media; playback waits until start sets playWhenReady.
        player.prepare();
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        // ExoPlayer's isPlaying is false while buffering, even with playWhenReady set.
        return player != null && player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) {
            player.seekTo(time);
        }
    }

    @Override
    public void release() {
        // Also clears the shared SAVED_SURFACE, so the next texture to appear is saved afresh and
        // starts a prepare; with no player, nothing changes.
        if (player != null) {
            releasePlayer();
            SAVED_SURFACE = null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // The field is cleared before release so any call arriving during teardown finds no
            // player and does nothing.
            ExoPlayer old = player;
            player = null;
            old.removeListener(this);
            old.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // C.TIME_UNSET, as before the duration is known or for a live stream, is reported as 0.
        if (player == null || player.getDuration() == C.TIME_UNSET) {
            return 0;
        }
        return player.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            // ExoPlayer has a single volume, so left 1.0 and right 0.0 give 0.5.
            player.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    // ExoPlayer events -> Jzvd.

    @Override
    public void onPlaybackStateChanged(int state) {
        if (player == null) {
            return;
        }
        // The buffered percentage is pushed on every state change, not only at READY.
        jzvd.setBufferProgress(player.getBufferedPercentage());
        if (state == Player.STATE_READY) {
            // The first READY after prepare is onPrepared; a later READY following a reported
            // buffering start is buffering end. A READY with no buffering reported sends nothing.
            if (!prepared) {
                prepared = true;
                jzvd.onPrepared();
            } else if (buffering) {
                jzvd.onInfo(MEDIA_INFO_BUFFERING_END, 0);
            }
            buffering = false;
        } else if (state == Player.STATE_BUFFERING && prepared && !buffering) {
            buffering = true;
            jzvd.onInfo(MEDIA_INFO_BUFFERING_START, 0);
        } else if (state == Player.STATE_ENDED) {
            jzvd.onCompletion();
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (player != null) {
            jzvd.setBufferProgress(player.getBufferedPercentage());
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        jzvd.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        // Only seek discontinuities count; transitions such as a loop back to the start do not
        // fire onSeekComplete.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            jzvd.onSeekComplete();
        }
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // The ExoPlayer error code is passed as the second argument.
        jzvd.onError(1000, error.errorCode);
    }

    // Texture events: the first texture is kept and reused across players.

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // The first texture is saved for reuse and used to prepare the player; any later
        // TextureView is given the saved texture, so playback continues on the surface the player
        // already writes to.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning false tells the TextureView not to release the SurfaceTexture, which stays in
        // SAVED_SURFACE for reuse.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
