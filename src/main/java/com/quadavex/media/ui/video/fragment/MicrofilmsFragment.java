/*
 * Shows one category's short videos as a vertical list of inline players, paged from the presenter
 * and drawn by MicrofilmsAdapter. The first page is requested once, on the first onResume.
 * Pull-to-refresh restarts at page 1, and load-more asks for the page in the inherited pageNum,
 * which showVideoList advances only when a page brings items. When a row asks to play, a 3000 ms
 * timer checks on the main thread whether that player is still playing; if it is, the video's id
 * goes to the presenter. Players are released on pause, and when the playing row leaves the window
 * unless it is fullscreen.
 */
package com.quadavex.media.ui.video.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.video.adapter.MicrofilmsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.CommonUtils;
import app.media.view.MediaViewContracts;
import app.media.presenter2.MicrofilmsPresenter;
import app.util3.ClickThrottle;
import app.mvp.MvpView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 各个视频分类下的微视频模块
 */

public class MicrofilmsFragment extends AppFragment<MicrofilmsPresenter> implements MediaViewContracts.VideoCompilationListView {

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private MicrofilmsAdapter adapter;
    /**
     * Owned by this fragment and shared with the adapter, so it is cleared and appended to in
     * place, never replaced, and the adapter is notified after each change.
     */
    private List<VideoListEntity> videoList;
    /**
     * Read from the "id" argument in onViewCreated and sent with every list request.
     */
    private int categoryId;
    /**
     * Cleared on the first onResume, so the initial page is requested only once per instance and
     * later resumes keep the loaded list.
     */
    private boolean firstLoad = true;

    // 最近一次安排了播放检查的列表位置
    private int playingPosition = -1;
    /**
     * Delay in milliseconds before the play check reads the player state.
     */
    private static final int PLAY_DELAY_TIME = 3000;
    private LinearLayoutManager layoutManager;

    @Override
    public MvpView createView() {
        return this;
    }

    /**
     * Stores the category under "id", the key onViewCreated reads back with getInt.
     */
    public static MicrofilmsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        MicrofilmsFragment microfilmsFragment = new MicrofilmsFragment();
        microfilmsFragment.setArguments(bundle);
        return microfilmsFragment;
    }

    @Override
    public void showListError(String e) {
        dismissLoading();
        finishRefresh(refreshLayout);
        onText(e);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests the page in pageNum, which already points one past the last page that returned
        // items.
        presenter.loadVideoList(categoryId, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resets paging so that showVideoList takes its first-page branch and replaces the list
        // instead of appending.
        pageNum = 1;
        presenter.loadVideoList(categoryId, 1);
    }

    @Override
    public void showVideoList(List<VideoListEntity> videoListEntities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // 第一页时
        if (pageNum == 1) {
            // The list is cleared before the empty check, so an empty first page leaves it empty
            // and shows the empty layout.
            videoList.clear();
            if (videoListEntities.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                videoList.addAll(videoListEntities);
                // pageNum advances only when items arrive: a first page of 10 items moves it from
                // 1 to 2, so the next load-more requests page 2, while an empty first page leaves
                // it at 1.
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else {
            // A later page with no items leaves pageNum and the list unchanged, so another
            // load-more requests the same page again.
            if (videoListEntities.size() == 0) {
                onText("没有更多数据啦");
            } else {
                videoList.addAll(videoListEntities);
                pageNum++;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_item, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every inline player when the fragment leaves the foreground, so playback does not
        // go on behind another screen.
        Jzvd.releaseAllVideos();
    }

    /***
     * 首次可见时加载第一页数据
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            // The loading indicator shown here is dismissed by showVideoList or showListError,
            // whichever the presenter calls.
            showLoading();
            pageNum = 1;
            presenter.loadVideoList(categoryId, pageNum);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 每项底部留 2dp 间隔
                outRect.bottom = CommonUtils.dpToPx(2.0F);
            }
        });
        // 子项移出窗口时，若其为当前非全屏播放的视频则释放播放器
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without an R.id.video_player view give null and are ignored.
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.video_player);
                // A row matches only when its data source holds the URL the global current player
                // is playing, so scrolling away a row that is not playing leaves playback alone.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
                    // A current player whose screen value is SCREEN_FULLSCREEN is left running when its row leaves
                    // the window.
                    if (currentJzvd != null && currentJzvd.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        videoList = new ArrayList<>();
        adapter = new MicrofilmsAdapter(videoList);
        // Play requests go through onItemPlayRequested, which throttles them and schedules the
        // play check.
        adapter.setOnItemStartPlayListener((position, jzvd) -> onItemPlayRequested(position, jzvd));
        adapter.setOnItemClickListener(position -> openVideoDetail(position));
        recyclerView.setAdapter(adapter);
        // Read here, before onResume sends the first request that uses it.
        categoryId = getArguments().getInt("id");
    }

    /**
     * 某项开始播放时，若为新位置则安排播放检查
     */
    private void onItemPlayRequested(int position, JzvdStd jzvd) {
        // Requests that come too soon after the previous one are dropped by the shared click
        // throttle.
        if (ClickThrottle.isTooSoon()) {
            return;
        }
        // Only a position that differs from the last scheduled one starts a new check, so playing
        // the same row again records nothing new; going back to an earlier row after another one
        // does.
        if (playingPosition != position) {
            playingPosition = position;
            scheduleAutoPlayCheck(position, jzvd);
        }
    }

    /**
     * 3000ms 后检查该项是否仍在播放
     */
    private void scheduleAutoPlayCheck(int position, JzvdStd jzvd) {
        // The timer ticks on the io scheduler and is delivered on the main thread, where the
        // player state is read and the presenter is called.
        Flowable.timer(PLAY_DELAY_TIME, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> onPlayDelayElapsed(jzvd, position, o));
    }

    /**
     * 延时结束时若该项仍在播放，则通知 presenter 记录一次播放
     */
    private void onPlayDelayElapsed(JzvdStd jzvd, int position, Long o) throws Throwable {
        // A play is recorded only if this player's state is still STATE_PLAYING after the delay; any other
        // state records nothing.
        if (jzvd.state == Jzvd.STATE_PLAYING) {
            // The id comes from videoList at the position captured when the check was scheduled.
            presenter.recordVideoClick(videoList.get(position).getId());
        }
    }

    /**
     * 跳转视频详情
     */
    private void openVideoDetail(int position) {
        if (ClickThrottle.isTooSoon()) {
            return;
        }
        // The position indexes videoList because the adapter is backed by that same list.
        VideoListEntity videoListEntity = videoList.get(position);
        Bundle bundle = new Bundle();
        // The detail screen gets the video id under "id" and the cover image URL under "imgUrl".
        bundle.putInt("id", videoListEntity.getId());
        bundle.putString("imgUrl", videoListEntity.getVideoCoverPicture());
        openActivity(VideoDetailActivity.class, bundle);
    }

}
