/*
 * Shows one audio item with a playable list of related audio, drives the shared StarrySky player
 * and reflects its state on screen. initListener reads the id from the launch extras and asks the
 * presenter for the detail. showAudioDetail receives it; on the first load it builds the playlist
 * and starts playback at index 0, then bindAudio fills the header. Player events registered in
 * initData update the play icon, the rotating cover and the progress views, and a SWITCH event
 * reloads the detail for the new song without rebuilding the playlist. Like and favorite clicks go
 * through the presenter, and the stored flag is flipped only in onLiked and onCollected.
 */
package com.quadavex.media.ui.video.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.exoplayer2.util.Util;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AudioEntity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.video.adapter.RadioListAdapter;
import com.lzx.starrysky.SongInfo;

import app.activity.ActivityStack;
import app.mvp.BasePresenter;
import app.mvp.MvpView;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.util3.NewsNavigator;
import app.media.view.MediaViewContracts;
import app.media.presenter2.RadioDetailPresenter;
import app.share.ShareBean;

import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 音频详情页
 */
public class RadioDetailActivity extends AppMVPActivity<RadioDetailPresenter> implements MediaViewContracts.RadioDetailView {

    private static final String TAG = "RadioDetailActivity";

    /**
     * Current item, set by showAudioDetail; the click handlers return early while it is null.
     */
    private AudioEntity audioEntity;
    /**
     * Rows for the list: the first loaded item followed by its related items, in the same order as
     * songInfos.
     */
    private List<AudioEntity> audioList;
    private RadioListAdapter adapter;

    /**
     * Spins the cover image. It is created in initData, paused and resumed by player stages and by
     * the lifecycle, and cancelled and nulled in onDestroy.
     */
    private ObjectAnimator thumbAnimator;
    /**
     * Passed unchanged to the presenter's comment, popup, like and collect calls.
     */
    private int contentModelId = 16;

    /**
     * One buffer and one Formatter, reused by every Util.getStringForTime call here so a formatter
     * is not allocated on each progress tick.
     */
    private StringBuilder formatBuilder = new StringBuilder();
    private Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    /**
     * Player queue built from audioList in showAudioDetail; a tapped row's position indexes into
     * it.
     */
    private List<SongInfo> songInfos = new ArrayList<>();

    @BindView(R.id.tv_title)
    public TextView tvTitleName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_source)
    public TextView tvSource;
    @BindView(R.id.tv_reading_num)
    public TextView tvReadingNum;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerview;

    @BindView(R.id.exo_position)
    public TextView positionView;
    @BindView(R.id.exo_duration)
    public TextView exoDuration;
    @BindView(R.id.seek_progress)
    public SeekBar progressBar;

    @BindView(R.id.exo_play)
    public ImageView exoPlay;
    @BindView(R.id.img_thumb)
    public CircleImageView imgThumb;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.img_like)
    public ImageView likeIv;
    @BindView(R.id.img_coll)
    public ImageView collIv;
    @BindView(R.id.spacer_1)
    public View spacer1;
    @BindView(R.id.spacer_2)
    public View spacer2;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.img_share)
    public ImageView imgShare;

    @BindView(R.id.rl_comment)
    public RelativeLayout rlComment;
    @BindView(R.id.view_comment_count)
    public View viewCommentCount;
    /**
     * Share image from the launch extras; when it is empty, sharing falls back to the stored
     * icon_logo value.
     */
    private String imgUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_details;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    /**
     * Back is ignored while the screen is not in portrait. Otherwise MainActivity is started first
     * if it is not already in the activity stack, so there is a main screen to return to.
     */
    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return;
        }
        if (!ActivityStack.containsActivity(MainActivity.class)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void initData() {
        audioList = new ArrayList<>();
        adapter = new RadioListAdapter(audioList);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Two dp gap below each row.
                outRect.bottom = CommonUtils.dpToPx(2f);
            }
        });
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped position is used as an index into songInfos, which lines up with
                // audioList because both are filled by the same loop in showAudioDetail.
                String songId = ((SongInfo) getSongInfos(RadioDetailActivity.this).get(position)).getSongId();
                StarrySky.with().playMusicById(songId);
            }
        });

        // One full turn every 20 seconds, linear and endless; it is started in bindAudio.
        thumbAnimator = ObjectAnimator.ofFloat(imgThumb, "rotation", 0, 359);
        thumbAnimator.setInterpolator(new LinearInterpolator());
        thumbAnimator.setDuration(20 * 1000L);
        thumbAnimator.setRepeatCount(ValueAnimator.INFINITE);


        // Registered under TAG; onDestroy removes both listeners by the same TAG.
        StarrySky.with().setOnPlayProgressListener(new OnPlayProgressListener() {

            @Override
            public void onPlayProgress(long currPos, long duration) {
                String positionStr = Util.getStringForTime(getFormatBuilder(RadioDetailActivity.this), getFormatter(RadioDetailActivity.this), currPos);
                String durationStr = Util.getStringForTime(getFormatBuilder(RadioDetailActivity.this), getFormatter(RadioDetailActivity.this), duration);
                // Percent of the track (0–100) for the seek bar. For example, 45000 ms of 180000
                // ms gives 4500000 / 180000 = 25. A zero duration is replaced by 1 so the division
                // cannot fail.
                int progress = (int) ((currPos * 100L) / (duration == 0 ? 1 : duration));
                // While the user is pressing the bar, its position is left alone so the drag is
                // not overwritten; the time labels still update.
                if (!progressBar.isPressed()) {
                    progressBar.setProgress(progress);
                }
                positionView.setText(positionStr);
                exoDuration.setText(durationStr);
            }
        }, TAG);

        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {

            @Override
            public void onPlaybackStageChange(@NonNull PlaybackStage playbackStage) {
                // Events that arrive while the activity is finishing are dropped, so no views are
                // touched.
                if (RadioDetailActivity.this.isFinishing()) return;
                switch (playbackStage.getStage()) {
                    case "PLAYING":
                        exoPlay.setImageResource(R.drawable.ic_pause_red);
                        getThumbAnimator(RadioDetailActivity.this).resume();
                        break;
                    case "IDLE":
                    case "PAUSE":
                        exoPlay.setImageResource(R.drawable.ic_play_red);
                        getThumbAnimator(RadioDetailActivity.this).pause();
                        break;
                    case "ERROR":
                        exoPlay.setImageResource(R.drawable.ic_play_red);
                        getThumbAnimator(RadioDetailActivity.this).pause();
                        showToast("播放失败");
                        break;
                    // A song change stops the spin and reloads the detail for the new song id with
                    // isFirst false. Only the header and icons are rebound and the playlist is
                    // kept; bindAudio restarts the animation. The id parses because song ids are
                    // built from item ids.
                    case "SWITCH":
                        getThumbAnimator(RadioDetailActivity.this).end();
                        if (playbackStage.getSongInfo() != null) {
                            presenter.loadAudioDetail(Integer.parseInt(playbackStage.getSongInfo().getSongId()), false);
                        }
                        break;
                }
            }
        }, TAG);

        StarrySky.with().setRepeatMode(200, false);

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                long duration = StarrySky.with().getDuration();
                long mPosition = (duration * seekBar.getProgress()) / 100L;
                String positionStr = Util.getStringForTime(getFormatBuilder(RadioDetailActivity.this), getFormatter(RadioDetailActivity.this), mPosition);
                positionView.setText(positionStr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only on release: the percent is mapped back to milliseconds. For
                // example, 25 of 180000 ms gives 45000 ms.
                long duration = StarrySky.with().getDuration();
                long mPosition = (duration * seekBar.getProgress()) / 100L;
                StarrySky.with().seekTo(mPosition, true);
            }
        });

    }


    @Override
    public void initListener() {
        Bundle extras = getIntent().getExtras();
        // Nothing is loaded without extras; a missing id reads as 0 from getInt.
        if (extras != null) {
            int id = extras.getInt("id");
            imgUrl = extras.getString("imgUrl");
            showLoading();
            // true marks the first load, which makes showAudioDetail build the playlist.
            presenter.loadAudioDetail(id, true);
        }
    }

    /**
     * The Long argument is the timer tick and is not used. The current song id is compared as
     * a string, matching the song ids built in showAudioDetail.
     */
    private void refreshIfPlaying(int audioId, Long i) throws Throwable {
        if (StarrySky.with().isPlaying() && StarrySky.with().getNowPlayingSongId().equals(String.valueOf(audioId))) {
            presenter.recordVideoClick(audioId);
        }
    }

    // 3 秒后若仍在播放该音频，则通知 presenter
    @SuppressLint("CheckResult")
    private void scheduleRefresh(int audioId) {
        Flowable.timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long i) -> refreshIfPlaying(audioId, i));
    }

    /**
     * Timer callback for showError; the tick value is ignored.
     */
    private void finishActivity(Long i) throws Throwable {
        RadioDetailActivity.this.finish();
    }


    @SuppressLint("NotifyDataSetChanged")
    private void bindAudio(AudioEntity audioEntity) {
        if (audioEntity == null) {
            return;
        }
        // Marks the current item in the list and redraws every row.
        adapter.setSelectedAudioId(audioEntity.getId());
        adapter.notifyDataSetChanged();
        ImageLoader.loadWithPlaceholder(imgThumb, this.audioEntity.getAudioCoverPicture(), R.mipmap.logo_grid);
        tvTitleName.setText(this.audioEntity.getAudioTitle());

        if (CommonUtils.isNotEmpty(this.audioEntity.getDiffDateTime())) {
            tvTime.setText(this.audioEntity.getDiffDateTime());
        } else {
            tvTime.setVisibility(View.GONE);
        }
        if (CommonUtils.isNotEmpty(this.audioEntity.getAudioSource())) {
            tvSource.setText(this.audioEntity.getAudioSource());
        } else {
            tvSource.setVisibility(View.GONE);
        }

        tvReadingNum.setText(this.audioEntity.getClickStr());
        // 0 means favorited or liked and shows the ic_coll or ic_like icon. The same mapping is
        // used in onCollected and onLiked.
        collIv.setImageResource(this.audioEntity.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
        likeIv.setImageResource(this.audioEntity.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
        // Scrolls to the player's current index. This matches the row position because the queue
        // was built from audioList in the same order.
        int currentIndex = StarrySky.with().getNowPlayingIndex();
        mRecyclerview.smoothScrollToPosition(currentIndex);
        thumbAnimator.start();
        // Starts the delayed check, which reports a click only if this item is still playing 3
        // seconds later.
        scheduleRefresh(audioEntity.getId());
    }

    @OnClick({R.id.close, R.id.img_pre_song, R.id.img_next_song, R.id.exo_play, R.id.img_eve, R.id.comment, R.id.img_like, R.id.img_coll, R.id.menuIv, R.id.img_share})
    public void onClick(View view) {
        AudioEntity audioEntity = this.audioEntity;
        switch (view.getId()) {
            case R.id.img_pre_song:
                if (StarrySky.with().isSkipToPreviousEnabled()) {
                    StarrySky.with().skipToPrevious();
                } else {
                    showTip("已经是第一首啦");
                }
                break;
            case R.id.img_next_song:
                if (StarrySky.with().isSkipToNextEnabled()) {
                    StarrySky.with().skipToNext();
                } else {
                    showTip("已经是最后一首啦");
                }
                break;
            case R.id.exo_play:
                // The pause icon is set up front; the PLAYING, PAUSE or IDLE stage event then sets
                // the icon that matches the player.
                exoPlay.setImageResource(R.drawable.ic_pause_red);
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                } else {
                    StarrySky.with().restoreMusic();
                }
                break;
            case R.id.comment:
                // Comment, like, favorite and popup each need a logged-in user and a loaded item,
                // and otherwise do nothing.
                if (!checkLogin()) return;
                if (audioEntity == null) return;
                presenter.showCommentInput(context, audioEntity.getId(), contentModelId);
                break;
            case R.id.img_like:
                if (!checkLogin()) return;
                if (audioEntity == null) return;
                NewsNavigator.reportArticleEvent("PRAISE_EVENT", String.valueOf(audioEntity.getId()), audioEntity.getAudioTitle(), "1001", "新闻");
                // Sends the opposite of the stored state (0 becomes 1, anything else becomes 0).
                // The stored value is flipped only in onLiked.
                int praiseType = audioEntity.getPraiseType() == 0 ? 1 : 0;
                presenter.like(audioEntity.getId(), praiseType, contentModelId);
                break;
            case R.id.img_coll:
                if (!checkLogin()) return;
                if (audioEntity == null) return;
                // Same toggle for favorites; the stored value is flipped only in onCollected.
                int type = audioEntity.getFavoriteType() == 0 ? 1 : 0;
                presenter.collect(audioEntity.getId(), type, contentModelId);
                break;
            case R.id.img_eve:
                if (!checkLogin()) return;
                if (audioEntity == null) return;
                presenter.showCommentPopup(context, audioEntity.getId(), contentModelId);
                break;

            case R.id.img_share:
            case R.id.menuIv:
                // Sharing is skipped when no item is loaded or the item has no share URL.
                if (audioEntity == null || TextUtils.isEmpty(audioEntity.getShareArticleUrl())) {
                    return;
                }
                NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(audioEntity.getId()), audioEntity.getAudioTitle(), "1001", "新闻");
                ShareBean shareBean = new ShareBean(audioEntity.getAudioTitle(), "", audioEntity.getShareArticleUrl(),
                        TextUtils.isEmpty(imgUrl) ? KeyValueStore.getString("icon_logo") : imgUrl
                        , getString(R.string.app_name));
                // Reporting is offered in the share menu when allowReport is 0.
                presenter.showShareMenu(this, audioEntity.getId(),
                        audioEntity.getPosterUrl(), audioEntity.getAllowReport() == 0, shareBean);
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes both listeners registered under TAG, clears any other player event listeners,
        // stops playback and cancels the animator, so no player callback reaches this screen after
        // it is destroyed.
        super.onDestroy();
        StarrySky.with().removePlayerEventListener(TAG);
        StarrySky.with().removeProgressListener(TAG);
        StarrySky.with().clearPlayerEventListener();
        StarrySky.with().stopMusic();
        if (thumbAnimator != null) {
            thumbAnimator.cancel();
            thumbAnimator.removeAllListeners();
            thumbAnimator = null;
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen pauses both the animation and the audio; onResume resumes both.
        super.onPause();
        thumbAnimator.pause();
        StarrySky.with().pauseMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (thumbAnimator != null) {
            thumbAnimator.resume();
        }
        // The pause icon is shown before playback is restored; the next stage event replaces it if
        // the player ends up paused or idle.
        exoPlay.setImageResource(R.drawable.ic_pause_red);
        StarrySky.with().restoreMusic();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showAudioDetail(AudioEntity audioEntity, boolean isFirst) {
        // Called for the first load and again after each song switch.
        dismissLoading();

        this.audioEntity = audioEntity;
        NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(audioEntity.getId()), this.audioEntity.getAudioTitle(), "1001", "新闻");

        // All like and comment views are shown first and then hidden by the flags below. A value
        // of 1 hides the matching views, and the spacers take the place of the hidden ones.
        likeIv.setVisibility(View.VISIBLE);
        comment.setVisibility(View.VISIBLE);
        rlComment.setVisibility(View.VISIBLE);
        spacer1.setVisibility(View.GONE);
        spacer2.setVisibility(View.GONE);
        if (audioEntity.getAllowPraise() == 1 && audioEntity.getAllowComment() == 1) {
            likeIv.setVisibility(View.GONE);
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (audioEntity.getAllowComment() == 1) {
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer1.setVisibility(View.VISIBLE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (audioEntity.getAllowPraise() == 1) {
            likeIv.setVisibility(View.GONE);
        }
        // allowShare 1 hides both share entry points.
        if (audioEntity.getAllowShare() == 1) {
            menuIv.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
        } else {
            menuIv.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
        }
        if (audioEntity.getHaveComment() == 1) {
            viewCommentCount.setVisibility(View.VISIBLE);
        } else {
            viewCommentCount.setVisibility(View.GONE);
        }

        // Only the first load builds the queue: the item itself at index 0, then its related
        // items, with playback starting at index 0. Song ids are the item ids as strings, which
        // refreshIfPlaying and the SWITCH handler rely on.
        if (isFirst) {
            audioList.clear();
            audioList.add(this.audioEntity);
            audioList.addAll(this.audioEntity.getRelatedAudioList());
            for (AudioEntity audio : audioList) {
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(String.valueOf(audio.getId()));
                songInfo.setSongName(audio.getAudioTitle());
                songInfo.setSongUrl(audio.getAudioUrl());
                songInfo.setSongCover(audio.getAudioCoverPicture());
                songInfos.add(songInfo);
            }
            // The player's old list is cleared before the new queue is played.
            StarrySky.with().clearPlayList();
            StarrySky.with().playMusic(songInfos, 0);
        }
        bindAudio(this.audioEntity);
    }

    @Override
    public void showError(String message) {
        // Shows the error, then finishes the activity after 2 seconds.
        dismissLoading();
        showToast(message);
        Flowable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long i) -> finishActivity(i));
    }

    @Override
    public void onLiked(String message) {
        showToast(message);
        // Flips the stored praise flag only after the presenter reports success, then redraws the
        // icon from the new value.
        int praiseType = audioEntity.getPraiseType();
        audioEntity.setPraiseType(praiseType == 0 ? 1 : 0);
        likeIv.setImageResource(this.audioEntity.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
    }

    @Override
    public void onCommentSent(String message) {
        showToast(message);
    }

    @Override
    public void onCollected(String message) {
        showToast(message);
        // Same as onLiked, but for the favorite state and icon.
        int favoriteType = audioEntity.getFavoriteType();
        audioEntity.setFavoriteType(favoriteType == 0 ? 1 : 0);
        collIv.setImageResource(this.audioEntity.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
    }

    /**
     * Static accessors let the anonymous listeners in initData reach private fields.
     */
    public static ObjectAnimator getThumbAnimator(RadioDetailActivity activity) {
        return activity.thumbAnimator;
    }

    public static BasePresenter presenterOf(RadioDetailActivity activity) {
        return activity.presenter;
    }

    /**
     * Returns a raw List, so callers cast its items to SongInfo.
     */
    public static List getSongInfos(RadioDetailActivity activity) {
        return activity.songInfos;
    }

    public static StringBuilder getFormatBuilder(RadioDetailActivity activity) {
        return activity.formatBuilder;
    }

    public static Formatter getFormatter(RadioDetailActivity activity) {
        return activity.formatter;
    }
}
