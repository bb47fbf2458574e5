/*
 * Shows a vertically paged feed of circle videos in which the page on screen plays automatically,
 * and lets the user like, favorite, comment on or share it, or open its author's page. initData
 * builds the adapter and a ViewPagerLayoutManager whose page callbacks call playVisibleVideo,
 * which reports a visit, starts the player and schedules a view count for 3 seconds later. Every
 * feed load goes through presenter.loadVideoFeed, and the direction field set before the call
 * tells showQzArticles how to merge the result into articles. The like, favorite and comment
 * callbacks update the shared articles list and patch the visible row in place.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.ui.quanzi.adapter.QzVideoAdapter;
import com.quadavex.media.widget.jzPlayer.JzvdStdTikTok;
import com.quadavex.media.widget.jzPlayer.ViewPagerLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import shared.media.app.listener.OnViewPagerListener;
import app.qz.view.QzViewContracts;
import app.media.presenter.VideoFeedPresenter;
import app.util3.NewsNavigator;
import app.share.ShareBean;
import app.storage.KeyValueStore;
import app.mvp.MvpView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 竖屏视频播放
 */
public class QzVideoDetailActivity extends AppMVPActivity<VideoFeedPresenter>  implements QzViewContracts.QzArticleListView {

    /**
     * Assigned by QzVideoDetailActivity_ViewBinding; initData gives it a vertical
     * ViewPagerLayoutManager, so each item fills one page.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Taken from the "qzTypeId" intent extra and passed unchanged to every loadVideoFeed call.
     */
    private String qzTypeId;
    /**
     * Starts from the "minArticleId" extra (0 when absent) and is later overwritten with the
     * current article's id before "up" and "down" loads, so paging is anchored on the article
     * being watched.
     */
    private Long minArticleId;
    /**
     * "" appends the first load, "up" appends after reaching the bottom, and "down" prepends after
     * a pull from refreshData.
     */
    private String direction = "";
    private QzVideoAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged is what refreshes the rows, and adapter positions index it directly.
     */
    private List<QzArticleEntity> articles;
    private long appUserId;
    /**
     * Stays -1 until onInitComplete sets it to 0, which keeps refreshData from anchoring on a page
     * before one is shown.
     */
    private int currentPosition = -1;
    /**
     * Passed as the type argument to the collect, like and comment presenter calls.
     */
    private int articleType=17;
    /**
     * Pending 3-second view-count timer for the page now shown; scheduleViewRecord disposes and
     * replaces it whenever a new page starts.
     */
    private Disposable viewRecordTimer;
    /**
     * Guards only the praiseOnPage path so one like request is pending at a time. onLikeAtError and
     * onLikedAt clear it, and the like button in onItemChildClick ignores it.
     */
    private final AtomicBoolean praiseInFlight = new AtomicBoolean(false);


    /**
     * Stores the new comment count in the article, then updates the label only when the row is
     * laid out; an empty msg shows the text "评论" instead of data.
     */
    @Override
    public void onCommentedAt(String data, String msg, int position) {
        onText(msg);
        articles.get(position).setCommentCountStr(data);
        View view = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (view != null) {
            TextView comment = view.findViewById(R.id.tv_comment_count);
            comment.setText(TextUtils.isEmpty(msg) ? "评论" : data);

        }
    }

    /**
     * The favorite state is flipped locally, not read from the response: favoriteType 0 becomes 1
     * and the icon turns to ic_coll_white, while 1 becomes 0 and shows ic_coll_red.
     */
    @Override
    public void onCollectedAt(String data, String msg, int position) {
        onText(msg);
        int favoriteType=articles.get(position).getFavoriteType();
        articles.get(position).setFavoriteType(favoriteType == 0 ? 1 : 0);
        articles.get(position).setVirtualFavoriteCountStr(data);

        // findViewByPosition returns null for rows that are not laid out, so those rows get only
        // the entity update.
        View view =  mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (view != null){
            ImageView collView =  view.findViewById(R.id.item_full_screen_video_image_coll);
            collView.setImageResource(articles.get(position).getFavoriteType() == 0 ? R.drawable.ic_coll_red : R.drawable.ic_coll_white);
            TextView comment = view.findViewById(R.id.tv_favorite_count);
            comment.setText(TextUtils.isEmpty(msg) ? "收藏" : data);
        }
    }

    /**
     * Clearing the flag lets praiseOnPage send a request again after a failed one.
     */
    @Override
    public void onLikeAtError(String msg) {
        praiseInFlight.set(false);
    }

    /**
     * Like onCollectedAt, praiseType is toggled locally; for example 1 becomes 0 and the icon
     * becomes ic_praise_red.
     */
    @Override
    public void onLikedAt(String data, String msg, int position) {
        praiseInFlight.set(false);
        onText(msg);
        int praiseType = articles.get(position).getPraiseType();
        articles.get(position).setPraiseType(praiseType == 0 ? 1 : 0);
        articles.get(position).setVirtualPraiseCountStr(data);

        View view =  mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (view != null){
            ImageView likeView =  view.findViewById(R.id.item_full_screen_video_image_like);
            likeView.setImageResource(articles.get(position).getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_white);
            TextView comment = view.findViewById(R.id.tv_praise_count);
            comment.setText(TextUtils.isEmpty(msg) ? "点赞" : data);
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Stops the refresh or load-more indicator and the loading dialog so a failed load does
        // not leave the screen busy; direction keeps its value.
        finishRefreshing(refreshLayout);
        dismissLoading();

        onText(msg);
    }

    @Override
    public void showQzArticles(List<QzArticleEntity> list) {
        finishRefreshing(refreshLayout);
        dismissLoading();

        // First load: the results are appended; an empty list leaves articles unchanged.
        if (TextUtils.isEmpty(direction)){
            articles.addAll(list);
            adapter.notifyDataSetChanged();
        }
        else if(direction.equals("up")){
            if (!list.isEmpty()) {
                // For "up", a is the old size and so the index of the first new item; with 10
                // articles and 5 arriving, the page scrolls to index 10 after 500 ms.
                final int a = articles.size();
                articles.addAll(list);
                adapter.notifyDataSetChanged();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        mRecyclerView.scrollToPosition(a);
                    }
                }, 500);
            }
        }else {
            if (!list.isEmpty()) {
                // Reverses the presenter's list in place before inserting it at the front; if
                // [A,B,C] arrives, articles begins C,B,A and the old first item moves to index 3.
                Collections.reverse(list);
                articles.addAll(0, list);
                adapter.notifyDataSetChanged();
                // The adapter is notified again when this delayed runnable runs 500 ms later.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        // With three inserted items key is 2, the last inserted one, which sits
                        // just above the page that was first before the refresh.
                        int key = list.size() - 1;
                        mRecyclerView.scrollToPosition(key);
                    }
                }, 500);
            }
        }

    }

    @Override
    public void initListener() {
        // The first load uses direction "", so showQzArticles appends the results.
        presenter.loadVideoFeed(qzTypeId,minArticleId,"",appUserId);
    }

    @Override
    public void initData() {
        // Long extras missing from the intent default to 0.
        qzTypeId = getIntent().getStringExtra("qzTypeId");
        minArticleId = getIntent().getLongExtra("minArticleId", 0L);
        appUserId = getIntent().getLongExtra("appUserId", 0L);
        setupRefreshLayout(refreshLayout);
        // The list must exist before the adapter is built, because both share this instance.
        articles = new ArrayList<>();

        adapter = new QzVideoAdapter(articles);
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                onItemChildClick(adapter1, view, position));

        // Like taps that come through this callback go to praiseOnPage, which is gated by
        // praiseInFlight.
        adapter.setLikeClickCallBack(position -> {
            praiseOnPage(position);
        });

        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                playVisibleVideo(0);
                currentPosition = 0;
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only releasing the page that is playing stops playback, so releasing a
                // neighbouring page leaves the current video running.
                if (currentPosition == position){
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the page already shown is ignored, so playback is not restarted and no
                // second visit is reported.
                if (currentPosition == position) {
                    return;
                }

                playVisibleVideo(position);
                currentPosition = position;

                // 滑到底部时继续加载
                if (isBottom) {
                    // If currentPosition is outside articles, the previous minArticleId is kept as
                    // the anchor.
                    if (articles.size()>currentPosition){
                        minArticleId = Long.valueOf(articles.get(currentPosition).getId());}
                    direction="up";
                    presenter.loadVideoFeed(qzTypeId,minArticleId,direction,appUserId);
                }
            }
        });
        // 监听recyclerView 触发条件，一个itemView被重置
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.video_player);
                // A row leaving the window stops all playback only when its data source passes the
                // containsTheUrl check against the current player's source and the current player's screen is
                // not SCREEN_FULLSCREEN.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null) {
                    if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true it has handled the press itself, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Plays whatever is at child 0 of the RecyclerView, taken as the page on screen; position is
     * used only to look up the article to report and to count.
     */
    private void playVisibleVideo(int position) {
        ViewGroup group = mRecyclerView;
        // With no laid-out child, nothing is reported, played or scheduled.
        if (group == null || group.getChildAt(0) == null) {
            return;
        }
        //记录日志
        NewsNavigator.reportArticleEvent("VISIT_EVENT",  String.valueOf(articles.get(position).getId()),articles.get(position).getTitle(),
                        "1006","圈子");
        View view = group.getChildAt(0);
        final JzvdStdTikTok jzvdStd = view.findViewById(R.id.video_player);
        if (jzvdStd != null) {
            jzvdStd.startVideoAfterPreloading();
        }

        // The view count is scheduled even when no player view was found.
        scheduleViewRecord(position,jzvdStd);
    }

    @OnClick({R.id.rl_img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_img_back:
                finish();
                break;
        }
    }

    @Override
    public int getImmBarStyle() {
        return 2;
    }

    /**
     * position indexes articles directly, which holds because the adapter wraps the same list.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QzArticleEntity entity = articles.get(position);
        switch (view.getId()) {
            //分享
            case R.id.item_full_screen_video_ll_share:
                // Sharing needs a non-empty share URL but no login; the cover falls back to the
                // "icon_logo" value from KeyValueStore, and reporting is allowed when
                // getAllowReport() is 0.
                if (entity != null && !TextUtils.isEmpty(entity.getShareArticleUrl())) {
                    //记录日志
                    NewsNavigator.reportArticleEvent("SHARE_EVENT",  String.valueOf(articles.get(position).getId()),articles.get(position).getTitle(),
                                    "1006","圈子");
                    ShareBean shareBean = new ShareBean(entity.getPartOfTitle(),
                            "", entity.getShareArticleUrl(),
                            TextUtils.isEmpty(entity.getCoverPicture()) ? KeyValueStore.getString("icon_logo"): entity.getCoverPicture(),
                            getString(R.string.app_name));
                    presenter.showShareMenu(QzVideoDetailActivity.this, entity.getId(), entity.getPosterUrl(), entity.getAllowReport() == 0, shareBean);
                }
                break;
            //头像
            case R.id.img_user:
                // Opening the author, favoriting, liking and commenting each require checkLogin()
                // to succeed.
                if (checkLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("createdById", Long.valueOf(articles.get(position).getCreatedById()));
                    bundle.putString("createdByStr", articles.get(position).getCreatedByStr());
                    bundle.putString("creationUserImg", articles.get(position).getCreationUserImg());
                    bundle.putString("createdByType", articles.get(position).getCreatedByType());
                    openActivity(PersonalDetailActivity.class, bundle);
                }
                break;
            //收藏
            case R.id.item_full_screen_video_ll_coll:
                if (checkLogin()) {
                    // Sends 0 when the article is already favorited and 1 otherwise; onCollectedAt
                    // then flips the local state.
                    presenter.collectAtPosition(entity.getId(),
                            entity.getFavoriteType() != 0 ? 0 : 1, articleType,position);
                }
                break;
            // 点赞
            case R.id.item_full_screen_video_ll_like:
                if (checkLogin()) {
                    //记录日志
                    NewsNavigator.reportArticleEvent("PRAISE_EVENT",  String.valueOf(articles.get(position).getId()),articles.get(position).getTitle(),
                                    "1006","圈子");
                    // This like path neither checks nor sets praiseInFlight.
                    presenter.likeAtPosition(entity.getId(),
                            entity.getPraiseType() != 0 ? 0 : 1, articleType,position);
                }
                break;
            //评论
            case R.id.item_full_screen_video_rl_eve:
                if (checkLogin()) {
                    presenter.showCommentPopupAtPosition(context, articles.get(position).getId(), articleType, position);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the newest page's timer survives: if page 2 is shown at 0 s and page 3 at 1 s, page 2's
     * timer is disposed and only page 3 is counted, at 4 s.
     */
    private void scheduleViewRecord(int position, JzvdStd jzvdStd) {
            if (viewRecordTimer != null) {
                viewRecordTimer.dispose();
            }
            viewRecordTimer = Flowable.timer(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        recordArticleView(position, aLong);
                    });
    }

    private void recordArticleView(int position, Long aLong) throws Throwable {
        // The count is skipped once the activity is finishing.
        if (!isFinishing()) {
            presenter.addClick(articles.get(position).getId());
        }
    }

    /**
     * Always sends 0 as the type, whatever the article's current praiseType.
     */
    private void praiseOnPage(int position) {
        QzArticleEntity entity = articles.get(position);
        // getAndSet returns the old value atomically, so a tap while a request is pending sends
        // nothing.
        if (!praiseInFlight.getAndSet(true)) {
            presenter.likeAtPosition(entity.getId(),
                    0, articleType,position);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases every player so no video keeps playing while the activity is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen_video;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void loadMoreData() {
        // Only closes the load-more indicator; further pages are loaded from onPageSelected when
        // the bottom is reached.
        super.loadMoreData();
        finishRefreshing(refreshLayout);
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // Pull to refresh anchors on the current article and asks for "down" results; before any
        // page is shown, or if the index is out of range, direction "" appends using the existing
        // minArticleId.
        if (currentPosition >= 0 && articles.size()>currentPosition){
            minArticleId = Long.valueOf(articles.get(currentPosition).getId());
            direction="down";
        }else{
            direction="";
        }
        presenter.loadVideoFeed(qzTypeId,minArticleId,direction,appUserId);

    }
}
