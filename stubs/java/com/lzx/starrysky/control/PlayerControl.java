/* Stand-in for StarrySky (com.lzx.starrysky), which can't be had here: own code written from the app's calls. */
package com.lzx.starrysky.control;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.manager.PlaybackStage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The player: plays a list of songs through android.media.MediaPlayer, one at a time, and tells
 * the listeners registered under a tag about each stage (BUFFERING, PLAYING, PAUSE, IDLE, ERROR,
 * and SWITCH with the new song when it moves to another song) and, about once a second while
 * playing, the position. What happens at the end of a song follows setRepeatMode: 100 next
 * song, 200 the same song, 300 a random song, 400 the previous song; isLoop wraps around the
 * list (or, for 200, repeats the song), otherwise playback stops at the end.
 */
public class PlayerControl {

    private static final int REPEAT_MODE_NONE = 100;
    private static final int REPEAT_MODE_ONE = 200;
    private static final int REPEAT_MODE_SHUFFLE = 300;
    private static final int REPEAT_MODE_REVERSE = 400;
    private static final long PROGRESS_INTERVAL_MS = 1000L;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, OnPlayerEventListener> eventListeners = new LinkedHashMap<>();
    private final Map<String, OnPlayProgressListener> progressListeners = new LinkedHashMap<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private final Random random = new Random();
    private int index = -1;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_NONE;
    private boolean loop;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                long position = player.getCurrentPosition();
                long duration = player.getDuration();
                for (OnPlayProgressListener listener : new ArrayList<>(progressListeners.values())) {
                    listener.onPlayProgress(position, duration);
                }
                main.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public PlayerControl() {
    }

    /** Replaces the play list and plays the song at index. */
    public void playMusic(List<SongInfo> songs, int index) {
        SongInfo previous = current();
        playList.clear();
        if (songs != null) {
            playList.addAll(songs);
        }
        this.index = -1;
        playAt(index, previous);
    }

    /** Plays the song of the play list with that id; continues it if it is the current one. */
    public void playMusicById(String songId) {
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getSongId().equals(songId)) {
                if (i == index && player != null) {
                    restoreMusic();
                } else {
                    playAt(i, current());
                }
                return;
            }
        }
    }

    public void pauseMusic() {
        playWhenReady = false;
        if (isPlaying()) {
            player.pause();
            main.removeCallbacks(progressTick);
            notifyStage(PlaybackStage.PAUSE);
        }
    }

    /** Continues a paused song, or plays the current song again after a stop. */
    public void restoreMusic() {
        if (player == null) {
            if (index >= 0) {
                playAt(index, null);
            }
            return;
        }
        playWhenReady = true;
        if (prepared && !player.isPlaying()) {
            startPlayback();
        }
    }

    public void stopMusic() {
        if (player != null) {
            releasePlayer();
            notifyStage(PlaybackStage.IDLE);
        }
    }

    public void clearPlayList() {
        stopMusic();
        playList.clear();
        index = -1;
    }

    public void skipToNext() {
        if (index + 1 < playList.size()) {
            playAt(index + 1, current());
        } else if (loop && !playList.isEmpty()) {
            playAt(0, current());
        }
    }

    public void skipToPrevious() {
        if (index > 0) {
            playAt(index - 1, current());
        } else if (loop && !playList.isEmpty()) {
            playAt(playList.size() - 1, current());
        }
    }

    public boolean isSkipToNextEnabled() {
        return index + 1 < playList.size() || (loop && !playList.isEmpty());
    }

    public boolean isSkipToPreviousEnabled() {
        return index > 0 || (loop && !playList.isEmpty());
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Duration of the current song in ms; 0 until it is loaded. */
    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0L;
    }

    /** Id of the current song; empty when there is none. */
    public String getNowPlayingSongId() {
        SongInfo song = current();
        return song == null ? "" : song.getSongId();
    }

    /** Index of the current song in the play list; -1 when there is none. */
    public int getNowPlayingIndex() {
        return index;
    }

    /** Moves to pos (ms); isPlayWhenPaused also starts a paused song. */
    public void seekTo(long pos, boolean isPlayWhenPaused) {
        if (player == null || !prepared) {
            return;
        }
        player.seekTo((int) pos);
        if (isPlayWhenPaused && !player.isPlaying()) {
            playWhenReady = true;
            startPlayback();
        }
    }

    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.loop = isLoop;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        if (listener != null) {
            eventListeners.put(tag, listener);
        }
    }

    public void removePlayerEventListener(String tag) {
        eventListeners.remove(tag);
    }

    public void clearPlayerEventListener() {
        eventListeners.clear();
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener, String tag) {
        if (listener != null) {
            progressListeners.put(tag, listener);
        }
    }

    public void removeProgressListener(String tag) {
        progressListeners.remove(tag);
    }

    private SongInfo current() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    private void playAt(int newIndex, SongInfo previous) {
        if (newIndex < 0 || newIndex >= playList.size()) {
            return;
        }
        releasePlayer();
        index = newIndex;
        SongInfo song = playList.get(newIndex);
        if (previous != null && !previous.getSongId().equals(song.getSongId())) {
            notifyStage(PlaybackStage.SWITCH);
        }
        playWhenReady = true;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mp != player) {
                return;
            }
            prepared = true;
            if (playWhenReady) {
                startPlayback();
            } else {
                notifyStage(PlaybackStage.PAUSE);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (mp == player) {
                onSongCompleted();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mp == player) {
                releasePlayer();
                notifyStage(PlaybackStage.ERROR);
            }
            return true;
        });
        try {
            mediaPlayer.setDataSource(song.getSongUrl());
            notifyStage(PlaybackStage.BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            notifyStage(PlaybackStage.ERROR);
        }
    }

    private void startPlayback() {
        player.start();
        notifyStage(PlaybackStage.PLAYING);
        main.removeCallbacks(progressTick);
        main.post(progressTick);
    }

    private void onSongCompleted() {
        main.removeCallbacks(progressTick);
        int size = playList.size();
        int next = -1;
        switch (repeatMode) {
            case REPEAT_MODE_ONE:
                if (loop) {
                    player.seekTo(0);
                    startPlayback();
                    return;
                }
                break;
            case REPEAT_MODE_SHUFFLE:
                if (size > 1) {
                    next = (index + 1 + random.nextInt(size - 1)) % size;
                } else if (loop && size == 1) {
                    next = 0;
                }
                break;
            case REPEAT_MODE_REVERSE:
                next = index > 0 ? index - 1 : (loop ? size - 1 : -1);
                break;
            default:
                next = index + 1 < size ? index + 1 : (loop ? 0 : -1);
                break;
        }
        if (next >= 0) {
            playAt(next, current());
        } else {
            notifyStage(PlaybackStage.IDLE);
        }
    }

    private void releasePlayer() {
        main.removeCallbacks(progressTick);
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            old.release();
        }
        prepared = false;
    }

    private void notifyStage(String stage) {
        PlaybackStage playbackStage = new PlaybackStage(stage, current());
        Runnable dispatch = () -> {
            for (OnPlayerEventListener listener : new ArrayList<>(eventListeners.values())) {
                listener.onPlaybackStageChange(playbackStage);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch.run();
        } else {
            main.post(dispatch);
        }
    }
}
