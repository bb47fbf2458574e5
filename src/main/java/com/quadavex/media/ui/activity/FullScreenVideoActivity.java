/*
 * Drives a vertical feed with one video per page, backed by VideoFeedPresenter. initListener sends
 * the first request with the opened video id as the cursor. Every answer arrives in showVideos,
 * which reads the shared direction field to decide whether to replace, append or prepend.
 * ViewPagerLayoutManager reports page changes, and playPage makes that page current, starts its
 * player and restarts the click timer. Reaching the last page or pulling at the top sets
 * minArticleId and direction before the next request. Like, favourite and comment results come
 * back with the page position and update that page's entity and counters in place.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.ui.adapter.FullScreenVideoAdapter;
import com.quadavex.media.widget.jzPlayer.JzvdStdTikTok;
import com.quadavex.media.widget.jzPlayer.ViewPagerLayoutManager;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import shared.media.app.listener.OnViewPagerListener;
import app.mvp.MvpView;
import app.presenter.VideoFeedPresenter;
import app.presenter.contract.NewsMiscContract;
import app.share.ShareBean;
import app.storage.KeyValueStore;
import app.util3.NewsNavigator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Full-screen swipe feed of one video type, one video per page, opened at a given video (0 opens
 * at the newest). The page that is selected plays; reaching the last page loads the videos after
 * it ("up"), a pull at the top loads the newer ones before the first page ("down"). Like,
 * favourite, comment and share act on the page's video, and a page watched for 3 seconds is
 * recorded as a click.
 */
public class FullScreenVideoActivity extends AppMVPActivity<VideoFeedPresenter> implements NewsMiscContract.VideoPlaylistView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Video type from the "typeId" extra, sent unchanged with every feed request.
     */
    private int typeId;
    /** The cursor of the next request: the opened video first, then the page's video. */
    private int minArticleId;
    /** "" for the first load, "up" after the last page, "down" after a pull at the top. */
    private String direction = "";
    /**
     * Created in initData and handed to the adapter; every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<VideoListEntity> videos;
    private FullScreenVideoAdapter adapter;
    /** -1 until the first page is shown. */
    private int currentPosition = -1;
    /** Sent with every like, favourite and comment, as on the video detail screen. */
    private int contentType = 4;
    /** The pending 3-second click timer of the page that is shown. */
    private Disposable clickTimer;

    /**
     * Opens the feed of video type typeId at the video videoId (0 for the newest).
     */
    public static void start(Context context, int typeId, int videoId) {
        Intent intent = new Intent(context, FullScreenVideoActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen_video;
    }

    @Override
    public int getImmBarStyle() {
        return 2;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        typeId = getIntent().getIntExtra("typeId", 0);
        // The opened video becomes the first cursor. direction still holds its initial value, so
        // showVideos treats the answer as a full replacement.
        minArticleId = getIntent().getIntExtra("videoId", 0);
        showLoading();
        presenter.loadVideoFeed(typeId, minArticleId, direction);
    }

    @Override
    public void initData() {
        // A pull at the top loads the newer videos; older ones come from reaching the last page.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadNewer());
        videos = new ArrayList<>();
        adapter = new FullScreenVideoAdapter(videos);
        // Button taps inside a page go to onItemChildClick, and the adapter's double-tap like goes
        // to likeOnPage.
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick(view, position));
        adapter.setLikeCallback(this::likeOnPage);

        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // If no videos have arrived yet, playPage returns without doing anything.
                playPage(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Playback stops only when the current page is released; a neighbour leaving the
                // screen does not stop the video that is playing.
                if (currentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the page that is already playing again is ignored, so it is neither
                // restarted nor reported twice.
                if (currentPosition == position) {
                    return;
                }
                playPage(position);
                // The last page asks for the videos after it.
                if (isBottom) {
                    // The last video's id becomes the cursor for the next batch.
                    minArticleId = videos.get(position).getId();
                    direction = "up";
                    presenter.loadVideoFeed(typeId, minArticleId, direction);
                }
            }
        });
    }

    @Override
    public void showVideos(List<VideoListEntity> list) {
        dismissLoading();
        finishRefreshing(refreshLayout);
        if (TextUtils.isEmpty(direction)) {
            // On the first load the feed is replaced, and an empty answer shows a no-data toast.
            videos.clear();
            videos.addAll(list);
            adapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                onText("暂无数据");
            }
        } else if (list.isEmpty()) {
            // An empty answer to a follow-up request leaves the list as it is, and the toast
            // depends on which direction was asked.
            onText(direction.equals("up") ? "没有更多视频了" : "已经是最新的视频了");
        } else if (direction.equals("up")) {
            videos.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // Newer videos arrive nearest first; reversed, they go above the first page, and the
            // page right above the old first one is shown.
            Collections.reverse(list);
            videos.addAll(0, list);
            // currentPosition moves by the number of inserted pages so it still points at the same
            // video. Example: the feed is [A,B,C] showing A (0) and the answer is [X,Y] with X
            // nearest. Reversed to [Y,X] and prepended, it gives [Y,X,A,B,C]; currentPosition
            // becomes 2 (A) and the scroll goes to 1 (X).
            currentPosition += list.size();
            adapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(list.size() - 1);
        }
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        finishRefreshing(refreshLayout);
        onText(message);
    }

    /**
     * Plays the page's video and records a click if the page is still open 3 seconds later.
     */
    private void playPage(int position) {
        // Guards the call made before any videos arrive and any position outside the loaded list.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        currentPosition = position;
        VideoListEntity video = videos.get(position);
        NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(video.getId()), video.getVideoTitle(), "1001", "新闻");
        // The page view may not be laid out yet, and then the player is not started here.
        View page = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (page != null) {
            JzvdStdTikTok player = page.findViewById(R.id.video_player);
            player.startVideoAfterPreloading();
        }
        // Cancelling the previous timer means that leaving a page within 3 seconds records no
        // click for it.
        if (clickTimer != null) {
            clickTimer.dispose();
        }
        // The timer runs off the main thread, and its tick is delivered on the main thread, where
        // the presenter is called.
        clickTimer = Flowable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> recordClick(video.getId()));
    }

    private void recordClick(int videoId) {
        // No click is recorded once the screen is closing.
        if (!isFinishing()) {
            presenter.recordVideoClick(videoId);
        }
    }

    private void onItemChildClick(View view, int position) {
        VideoListEntity video = videos.get(position);
        switch (view.getId()) {
            case R.id.item_full_screen_video_ll_like:
                if (checkLogin()) {
                    NewsNavigator.reportArticleEvent("PRAISE_EVENT", String.valueOf(video.getId()), video.getVideoTitle(), "1001", "新闻");
                    // The request asks for 1 when praiseType is 0 and for 0 otherwise; in
                    // onLikedAt, 0 is the state drawn with the red icon.
                    presenter.likeAtPosition(video.getId(), video.getPraiseType() == 0 ? 1 : 0, contentType, position);
                }
                break;
            case R.id.item_full_screen_video_ll_coll:
                if (checkLogin()) {
                    // The favourite state flips the same way; like, favourite and comment all need
                    // checkLogin() to return true.
                    presenter.collectAtPosition(video.getId(), video.getFavoriteType() == 0 ? 1 : 0, contentType, position);
                }
                break;
            case R.id.item_full_screen_video_rl_eve:
                if (checkLogin()) {
                    presenter.showCommentPopupAtPosition(context, video.getId(), contentType, position);
                }
                break;
            case R.id.item_full_screen_video_ll_share:
                // Sharing needs a share URL; the cover falls back to the stored "icon_logo".
                if (!TextUtils.isEmpty(video.getShareArticleUrl())) {
                    NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(video.getId()), video.getVideoTitle(), "1001", "新闻");
                    ShareBean shareBean = new ShareBean(video.getVideoTitle(), "", video.getShareArticleUrl(),
                            TextUtils.isEmpty(video.getVideoCoverPicture()) ? KeyValueStore.getString("icon_logo") : video.getVideoCoverPicture(),
                            getString(R.string.app_name));
                    // The flag passed before shareBean is true when getAllowReport() is 0.
                    presenter.showShareMenu(this, video.getId(), video.getPosterUrl(), video.getAllowReport() == 0, shareBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A double tap on the video likes it (never unlikes); the adapter lets it through only when
     * praise is allowed and someone is signed in.
     */
    private void likeOnPage(int position) {
        VideoListEntity video = videos.get(position);
        // Sends 0, the red-icon state, only when the video is not already in it, so a double tap
        // on a liked video sends nothing.
        if (video.getPraiseType() != 0) {
            presenter.likeAtPosition(video.getId(), 0, contentType, position);
        }
    }

    /** Like result: flips the page's praise state and its icon. */
    @Override
    public void onLikedAt(String data, String msg, int position) {
        onText(msg);
        VideoListEntity video = videos.get(position);
        // The state is flipped locally after the server answers, not read back from it, and the
        // entity changes even when the page is off screen and no view is found.
        video.setPraiseType(video.getPraiseType() == 0 ? 1 : 0);
        View page = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (page != null) {
            ImageView like = page.findViewById(R.id.item_full_screen_video_image_like);
            like.setImageResource(video.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_white);
            // A non-empty data is shown as the new praise count; otherwise the shown number stays.
            if (!TextUtils.isEmpty(data)) {
                ((TextView) page.findViewById(R.id.tv_praise_count)).setText(data);
            }
        }
    }

    /** Favourite result: flips the page's favourite state and its icon. */
    @Override
    public void onCollectedAt(String data, String msg, int position) {
        onText(msg);
        VideoListEntity video = videos.get(position);
        // The favourite state flips the same way, and ic_coll_red marks 0.
        video.setFavoriteType(video.getFavoriteType() == 0 ? 1 : 0);
        View page = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (page != null) {
            ImageView coll = page.findViewById(R.id.item_full_screen_video_image_coll);
            coll.setImageResource(video.getFavoriteType() == 0 ? R.drawable.ic_coll_red : R.drawable.ic_coll_white);
            if (!TextUtils.isEmpty(data)) {
                ((TextView) page.findViewById(R.id.tv_favorite_count)).setText(data);
            }
        }
    }

    /** Comment result. */
    @Override
    public void onCommentedAt(String data, String msg, int position) {
        onText(msg);
        View page = mRecyclerView.getLayoutManager().findViewByPosition(position);
        // Only the counter text changes, because no comment state is kept on the entity.
        if (page != null && !TextUtils.isEmpty(data)) {
            ((TextView) page.findViewById(R.id.tv_comment_count)).setText(data);
        }
    }

    @OnClick({R.id.rl_img_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_img_back) {
            finish();
        }
    }

    /** A pull at the top asks for the videos newer than the current page. */
    private void loadNewer() {
        // When a page is current, its id is the cursor for newer videos. Before any page is shown,
        // the pull replaces the feed using the cursor it already has.
        if (currentPosition >= 0 && currentPosition < videos.size()) {
            minArticleId = videos.get(currentPosition).getId();
            direction = "down";
        } else {
            direction = "";
        }
        presenter.loadVideoFeed(typeId, minArticleId, direction);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is released whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
