/*
 * Records one audio take at a time, plays it back and returns it to the caller. The middle button
 * toggles recording. Starting creates a time-named .mp3 in the cache directory, starts
 * AudioRecorder on a new thread and schedules RecordingTimerTask every 50 ms; that task posts
 * ProgressUpdateRunnable to update the clock and progress ring. Stopping cancels the timer and,
 * one second later, builds a content Uri and a prepared MediaPlayer for the file. The static
 * accessors let the timer classes reach private state.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.widget.RoundProgressBar;

import app.audio.AudioRecorder;
import app.util3.AppInfoHelper;
import app.util3.FileCreator;
import app.util3.FileUriProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

/**
 * 录音
 */
public class RecordingActivity extends AppActivity {

    private static final String TAG = "RecordingActivity";
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.menu)
    public TextView tvRightTextView;
    @BindView(R.id.pg_circle)
    public RoundProgressBar pgCircle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_middle)
    public ImageView ivMiddle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    /**
     * Replaced by preparePlayer after each take; onDestroy releases it and sets it to null.
     */
    private MediaPlayer player = new MediaPlayer();
    /**
     * A new Timer is made for each take because a cancelled Timer cannot schedule again.
     */
    private Timer progressTimer;
    /**
     * Offset passed to seekTo when playback starts; pausing and completion set it back to 0.
     */
    private int position;
    private File audioFile;
    /**
     * Set by preparePlayer after a take stops and cleared when a new take starts; the menu action
     * refuses to return a result while it is null.
     */
    private Uri recordUri;
    private AudioRecorder recorder;
    /**
     * Assigned in startRecording and togglePlayback, before the progress update or the prepared
     * callback format with it.
     */
    private SimpleDateFormat timeFormat;
    /**
     * Recording limit in milliseconds: 1 * 60 * 1000 = 60000. ProgressUpdateRunnable reads it for
     * the auto-stop and the progress percentage.
     */
    public long maxDuration = 1 * 60 * 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recording;
    }

    @Override
    public void initListener() {
        // 初始化录音实例
        recorder = new AudioRecorder();
        // The recorder exists before the permission check, so the getState calls in onClick have
        // an object even when prepare is skipped.
        try {
            // 检查录音权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Without RECORD_AUDIO the method returns before prepare; nothing here requests
                // the permission.
                return;
            }
            recorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        tvTitle.setText("录音");
        tvRightTextView.setText("使用录音");
        tvRightTextView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.close, R.id.menu, R.id.ll_middle, R.id.ll_left, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Playback is reachable only while the recorder reports STATE_STOPPED.
                switch (recorder.getState()) {
                    case AudioRecorder.STATE_STOPPED:
                        togglePlayback();
                        break;
                }
                break;
            // Reset is likewise offered only in STATE_STOPPED.
            case R.id.ll_right:
                switch (recorder.getState()) {
                    case AudioRecorder.STATE_STOPPED:
                        resetRecording();
                        break;
                }
                break;
            case R.id.ll_middle:
                // When getState() returns STATE_RECORDING the middle button stops recording. In every other
                // state it starts a new take.
                switch (recorder.getState()) {
                    case AudioRecorder.STATE_RECORDING:
                        recorder.stop();
                        stopRecording();
                        break;
                    default:
                        // The previous take's file is deleted before a new one is created.
                        if (audioFile != null) {
                            audioFile.delete();
                        }
                        // 生成唯一的MP3文件名
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
                        // The name has one-second resolution, so two takes started within the same
                        // second get the same name.
                        String dateTime = sdf.format(new Date());
                        String fileName = dateTime + ".mp3";
                        audioFile = FileCreator.createMp3File(getCacheDir().getAbsolutePath(), fileName);
                        // 启动录音线程
                        new Thread(() -> startRecorder()).start();
                        // Runs on the UI thread straight away. The timer task it schedules posts
                        // nothing until the recorder thread reports STATE_RECORDING.
                        startRecording();
                        break;
                }
                break;
            case R.id.menu:
                // Only preparePlayer sets recordUri, one second after a take stops, so pressing
                // menu during or just after recording shows the toast.
                if (recordUri == null) {
                    showToast("还没有录音");
                    return;
                }
                // The caller receives the recording's Uri as the result data, with RESULT_OK.
                Intent intent = new Intent();
                intent.setData(recordUri);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * 开始录音
     */
    private void startRecorder() {
        // Runs on the thread started from onClick, not the UI thread.
        recorder.start(audioFile);
    }

    /**
     * 播放录音
     */
    private void togglePlayback() {
        if (recordUri == null) {
            return;
        }
        timeFormat = new SimpleDateFormat("mm:ss");
        // Starting resumes from position; pausing resets position to 0. The left icon switches
        // between pause and play to match.
        if (!player.isPlaying()) {
            player.start();
            ivLeft.setImageResource(R.drawable.ic_pause_red);
            player.seekTo(position);
            cancelTimer();
        } else {
            position = 0;
            player.pause();
            ivLeft.setImageResource(R.drawable.ic_play_red);
        }
    }

    /**
     * 重置录音
     */
    private void resetRecording() {
        // Resets only the UI; audioFile and recordUri keep their values, so the menu action can
        // still return the last take.
        pgCircle.setProgress(0);
        tvTime.setText("00:00");
        cancelTimer();
        ivMiddle.setImageResource(R.mipmap.record_start);
        ivRight.setImageResource(R.mipmap.try_again);
        ivLeft.setImageResource(R.drawable.ic_play_white);
    }

    /**
     * 刚开始录音的时候 停止状态
     */
    private void startRecording() {
        // Each new take tears down the current player and clears recordUri, so the earlier take
        // can no longer be played or returned.
        pgCircle.setProgress(0);
        try {
            // stop can throw IllegalStateException depending on the player's state; it is ignored
            // so teardown continues.
            player.stop();
        } catch (IllegalStateException e) {
        }
        player.release();
        player.setOnPreparedListener(null);
        player.setOnCompletionListener(null);
        recordUri = null;
        ivMiddle.setImageResource(R.mipmap.record_stop);
        ivRight.setImageResource(R.mipmap.try_again);
        ivLeft.setImageResource(R.drawable.ic_play_white);
        timeFormat = new SimpleDateFormat("mm:ss");
        // Elapsed time for the clock, the progress ring and the one-minute limit is measured from
        // this moment.
        final long startTime = System.currentTimeMillis();
        cancelTimer();
        progressTimer = new Timer();
        // The first run is immediate, then every 50 ms on the Timer's own thread.
        progressTimer.schedule(new RecordingTimerTask(this, startTime), 0, 50);
    }

    /**
     * 停止状态
     */
    private void stopRecording() {
        cancelTimer();
        ivMiddle.setImageResource(R.mipmap.record_start);
        ivRight.setImageResource(R.mipmap.try_again_red);
        ivLeft.setImageResource(R.drawable.ic_play_red);
        // Until this delayed call runs, recordUri stays null, so playback and the menu action do
        // nothing.
        ivLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                preparePlayer();
            }
        }, 1000);
    }

    // 供计时任务访问
    public static MediaPlayer getPlayer(RecordingActivity activity) {
        return activity.player;
    }

    public static SimpleDateFormat getTimeFormat(RecordingActivity activity) {
        return activity.timeFormat;
    }

    public static AudioRecorder getRecorder(RecordingActivity activity) {
        return activity.recorder;
    }

    public static void stopRecordingFromTimer(RecordingActivity activity) {
        activity.stopRecording();
    }

    /**
     * purge drops cancelled tasks and cancel stops the timer. The field keeps the cancelled Timer,
     * so later calls just repeat cancel, which has no further effect.
     */
    public void cancelTimer() {
        if (progressTimer != null) {
            progressTimer.purge();
            progressTimer.cancel();
        }
    }

    /**
     * Swaps in a new player for audioFile. Failures while stopping or releasing the old instance
     * are ignored. A content Uri is then obtained for the file using the app's package name, and
     * the new player is prepared synchronously. If the Uri lookup throws, recordUri keeps its
     * previous value.
     */
    public void preparePlayer() {
        try {
            if (player != null) {
                player.stop();
                player.setOnPreparedListener(null);
                player.setOnCompletionListener(null);
                player.release();
                player = null;
            }
        } catch (Exception e) {
        }

        try {
            player = new MediaPlayer();
            recordUri = FileUriProvider.getFileUri(getApplication(), audioFile, AppInfoHelper.getPackageName(getApplication()));
            recordUri.toString();
            player.setDataSource(this, recordUri);
            player.prepare();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    tvTime.setText(timeFormat.format(getPlayer(RecordingActivity.this).getDuration()) + "");
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.seekTo(position = 0);
                    ivLeft.setImageResource(R.drawable.ic_play_red);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The cleanup runs inside one catch, so super.onDestroy always runs even if a step throws.
        try {
            if (player != null) {
                try {
                    player.stop();
                } catch (IllegalStateException e) {
                }
                player.release();
                player.setOnPreparedListener(null);
                player.setOnCompletionListener(null);
                player = null;
            }
            if (progressTimer != null) {
                progressTimer.purge();
                progressTimer.cancel();
                progressTimer = null;
            }
            // Reached only if none of the player and timer steps above threw.
            recorder.release();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
